/*
 * Adapts a CommercePublishComponent to the ServiceContext that commerce features use on the
 * publish page. Most members read straight through to the component or its edit model: the scene,
 * the title text and extras, the creation id, live-data flags and transient post page state.
 * View-creation listeners go into the component's anchor list and are told about the current view
 * at once. applyCommerceAuthState reconciles the ad-promotion permission option with the commerce
 * model's authorization data and the tcm switch.
 */
package app.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelStoreOwner
import com.bytedance.scene.Scene
import com.ss.android.ugc.aweme.creative.model.publish.AVTextExtraStruct
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.tiktok.lite.R
import account.AccountService

class PublishPageDelegate(val component: CommercePublishComponent, override val fragment: Fragment) : ServiceContext() {
    override val tcmEnabled: MutableLiveData<Boolean>
        get() = component.tcmEnabled

    override val editModel: VideoPublishEditModel
        get() = component.editModel

    override fun isTransientPostPageShown(): Boolean {
        val transientPostPageModel = editModel.creativeModel.transientPostPageModel
        val postPageShown = transientPostPageModel.postPageShown
        return postPageShown
    }

    override fun isTransientPostPageLocked(): Boolean {

        val transientPostPageModel = editModel.creativeModel.transientPostPageModel
        return transientPostPageModel.postPageLocked
    }

    /**
     * The cast throws if the root scene's parent is not a SceneHost7.
     */
    override fun getParentScene(): SceneHost7 = component.rootScene12.requireParentScene() as SceneHost7

    override fun getEnableLiveData(): MutableLiveData<Boolean> {
        return component.anchorsAvailable
    }

    override fun getViewModelStoreOwner(): ViewModelStoreOwner? {
        val scene = getScene()
        // Resolves the owner for the root scene within the component's host activity.
        return ViewModelProvider5.get(component.fragmentActivity14, scene)
    }


    override fun getScene(): Scene = component.rootScene12

    override fun getDescription(): String {
        return component.titleModule2.getDescription(true)
    }

    override fun getTextExtras(): List<AVTextExtraStruct> {
        val titleModule = component.titleModule2
        val anchorTextExtras = titleModule.extraHelper.getAnchorTextExtras(titleModule.textInput, true)
        // A null anchor list gives an empty list rather than null.
        return anchorTextExtras?.map(TextExtraToAvFunction())?.toList() ?: listOf()
    }

    override fun addViewCreatedListener(listener: LifecycleAware2) {
        // The list is created on first use and shared with the component, which holds the
        // listeners.
        if (component.anchorList == null) {
            component.anchorList = ArrayList()
        }
        val anchorList = component.anchorList ?: return
        // A listener that is already registered is neither called again nor added twice.
        if (anchorList.contains(listener)) {
            return
        }
        // Called before it is stored so that it sees the existing view right away, together with
        // the component's saved state.
        listener.onViewCreated(getScene().getView(), component.savedInstanceState2)
        anchorList.add(listener)
    }

    override fun getCreationId(): String? {
        return component.imageHeaderModule2.creationId
    }

    override fun onPageRelease() {
    }

    override fun setEditEnabled(enableEdit: Boolean) {
        component.changeTcmSubmitButton(enableEdit)
    }

    override fun setTransientPostActive(active: Boolean) {
        // Ignored when the transient post page is not shown.
        if (isTransientPostPageShown()) {
            component.moreOptionApi.updateTransientPostActive(active)
        }
    }

    override fun getUid(): String {
        // Falls back to "0" when no user is signed in.
        return AccountService.instance.currentUser?.uid ?: "0"
    }

    override fun applyCommerceAuthState(tcmEnable: Boolean) {
        val tcmModel = editModel.creativeModel.commerceModel.getTcmModel()
        // Promotable simply mirrors the authorization switch.
        component.permissionOption.isAdvPromotable = tcmModel.adsAuthorizationSwitch
        // An empty JSON object counts as no spark ads authorization.
        val isTcmAdOn = tcmModel.sparkAdsAuth != null && tcmModel.sparkAdsAuth != "{}"
        val advState = component.permissionOption.advState
        // ad states 2 and 4 are switched on when an authorization is present
        val advDisplay =
            (advState == 2
                    || advState == 4)
        // For example, advState 2 with the authorization switch on is moved to state 1.
        if ((tcmModel.adsAuthorizationSwitch || isTcmAdOn) && advDisplay) {
            component.permissionOption.updateAdvState(1)

        }
        // advState was read before the update above, so a state that was just set to 1 does not
        // drop to 0 within the same call.
        if (tcmEnable && advState == 1) {
            component.permissionOption.updateAdvState(0)
            // Without a context the state still changes, but no toast is shown.
            if (getContext() != null) {
                val builder = CreativeToastBuilder()
                builder.isCenterToast(CenterToastConfig.config())
                builder.message(getContext()?.getString(R.string.yik))
                ToastHelper7.show(fragment, 2006, builder)
            }
        }
    }
}
