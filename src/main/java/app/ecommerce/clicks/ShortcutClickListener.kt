package app.ecommerce.clicks

import android.app.Activity
import android.view.View
import app.ui.AmeEditorLauncher
import app.ui.BaseClickListener
import app.ui.CreativeInfoFactory
import app.ui.DraftInfoBuilder
import app.ui.EffectHolder2
import app.ui.EventLogger10
import app.ui.MapUtils5
import app.ui.TakePhotoCallback
import app.ui.ToastBuilder3
import com.ss.android.ugc.aweme.ecommerce.search.vision.record.EcTakePhotoActivity
import com.ss.android.ugc.effectmanager.common.utils.NetworkUtils
import com.ss.android.ugc.tiktok.lite.R
import com.ss.android.vesdk.VESize
import kotlin.jvm.internal.AFwS252S0000000_21

class ShortcutClickListener(var target: Any, val index: Int) :
    BaseClickListener(700) {

    override fun onThrottledClick(v: View?) {
        when (index) {
            0 -> onTakePhotoClick(v)
            1 -> onCreateButtonClick(v)
            2 -> onTakePhotoClickListener(v)
            else -> super.onThrottledClick(v)
        }
    }

    private fun onTakePhotoClick(v: View?) {
        v?.let { (target as View.OnClickListener).onClick(it) }
    }

    private fun onCreateButtonClick(view: View?) {
        view ?: return

        val effectIdValue = CreativeInfoFactory.generateUuid()
        val builder = DraftInfoBuilder().apply {
            context = target as Activity
            enterFrom = "personal_homepage"
            shootWay = "profile_create"
            enterMethod = "ame_aigc_create_button"
            ameEnterFrom = "personal_homepage"
            editorType = "ame_editor"
            this.effectIdValue = effectIdValue
        }
        AmeEditorLauncher.prepare(builder, AFwS252S0000000_21.`get$arr$`(81))
        val draft = builder.build()

        draft?.let {
            val enterFrom = it.enterFrom
            val ameEnterFrom = it.ameEnterFrom
            val shootWay = it.shootWay
            EventLogger10.sendEvent("ame_aigc_create_button_click", MapUtils5.mapOfPairs(
                Pair("enter_from", enterFrom),
                Pair("ame_enter_from", ameEnterFrom),
                Pair("is_photo_mode", "0"),
                Pair("shoot_way", shootWay),
                Pair("creation_id", effectIdValue)
            ))
        }
    }

    private fun onTakePhotoClickListener(v: View?) {
        v ?: return
        val t = target as EcTakePhotoActivity
        val currentTimeMillis = System.currentTimeMillis()

        if (!NetworkUtils.isNetworkAvailable(t)) {
            val toast = ToastBuilder3(t)
            toast.setText(R.string.k19)
            toast.show()
            return
        }

        val effectSettings = EffectHolder2().apply {
            manager.saveToGallery = false
            manager.callback = TakePhotoCallback(currentTimeMillis, t)
            manager.size = VESize((t.surfaceWidth.value as Number).toInt(), (t.surfaceHeight.value as Number).toInt())
        }

        t.recorder?.takePicture(effectSettings.manager)
    }
}
