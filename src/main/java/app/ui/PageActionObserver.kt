/*
 * Handles page actions from an observed channel on behalf of one ServicePlusEntity. Each action is
 * logged. It is then ignored unless it targets a service-plus page, its "state_id" param equals
 * the entity's play entity id as a string, and both playEntity and playData are present. A
 * PageCloseAction reports the setting page as dismissed with code 2. An OptInPageAction shows the
 * setting page again with an empty title. Any other action type matches no branch of the when and
 * does nothing.
 */
package app.ui

import com.bytedance.android.livesdk.comp.impl.pcs.data.playentity.ServicePlusEntity
import com.bytedance.android.livesdk.util.callbackSettingPageDismiss
import com.bytedance.android.livesdk.util.showSettingPage

internal class PageActionObserver(private val entity: ServicePlusEntity) :
    LambdaBase(1), Function1<Any?, Unit> {
    override fun invoke(it: Any?) {
            // Any value that is not a PageAction makes this cast throw ClassCastException.
            val action = it as PageAction
            Logger.d("ServicePlusEntity", "addSMBPageActionChannelObserver observeForever $action")
            if (action.pageInfo.isServicePlusPage()) {
                // When playEntity is null, the right side becomes the string "null", so only a
                // state_id of "null" would match.
                if (action.params?.get("state_id") == (entity.playEntity?.id).toString()) {
                    // Copied into locals so that the null check below smart-casts both values for
                    // the calls.
                    val settingEntity = entity.playEntity
                    val playbookTask = entity.playData
                    if (settingEntity != null && playbookTask != null) {
                        Logger.d(
                            "ServicePlusEntity",
                            "addSMBPageActionChannelObserver ${settingEntity} $playbookTask"
                        )

                        when (action) {
                            is PageCloseAction -> {
                                callbackSettingPageDismiss(
                                    entity,
                                    2,
                                    settingEntity,
                                    playbookTask
                                )
                            }
                            is OptInPageAction -> {
                                showSettingPage(entity,
                                    title = "",
                                    settingEntity = settingEntity,
                                    playbookTask = playbookTask,
                                    true,
                                    false,
                                )
                            }
                        }
                    }
                }
            }
    }
}
