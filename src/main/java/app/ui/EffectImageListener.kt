package app.ui

import android.graphics.drawable.Animatable
import com.bytedance.android.livesdkapi.depend.model.LiveEffect
import kotlin.jvm.internal.AFwS221S0000000_3

class EffectImageListener(val effect: LiveEffect) : ImageLoadListener5 {
    override fun onHandleAnim(animatable: Animatable) {
        Logger26.log("EffectMonitor#image", "onHandleAnim")
    }

    override fun onSuccess(i: Int, i2: Int, str: String?) {
        Logger26.log("EffectMonitor#image", StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("onSuc: ").append(str)))
    }

    override fun onStart() {
        val sb = StringBuilderUtils.newBuilder().append("onStart ")
        val icon = effect.icon
        Logger26.log(
            "EffectMonitor#image",
            StringBuilderUtils.toText(
                sb.append(if (icon == null || icon.urlList == null) null else ListUtils17.joinUrls(icon.urlList, null, null, null, AFwS221S0000000_3.`get$arr$`(150)))
            )
        )
    }

    override fun onFail(str: String?, exc: Exception?) {
        Logger26.log(
            "EffectMonitor#image",
            StringBuilderUtils.toText(
                StringBuilderUtils.newBuilder().append("onFail: ").append(str).append(", exception: ").append(if (exc == null) null else exc.message)
            )
        )
    }
}
