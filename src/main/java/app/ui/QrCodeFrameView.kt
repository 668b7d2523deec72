package app.ui

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.ug.IUgCommonService
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS221S0000000_3

/**真正的二维码视图区域*/
class QrCodeFrameView @JvmOverloads constructor(context: Context) : FrameLayout(context,null,0), AvatarQueryProvider {
	
	@JvmField
	val containerView: View?
	
	@JvmField
	val avatarView: AvatarImageView2?
	
	@JvmField
	val tuxTextView: TuxTextView?
	
	@JvmField
	val qrCodeSquareView: ShareEventTracker2?
	
	
	init {
		AppUtils.inflateLayout(AppUtils.layoutInflaterOf(context), R.layout.cef, this, true)
		containerView = findViewById(R.id.isz)
		findViewById<View>(R.id.rwa)
		avatarView = findViewById(R.id.rwb)
		tuxTextView = findViewById(R.id.rwc)
		qrCodeSquareView = findViewById(R.id.rvv)
		ServiceManager.get().getService(IUgCommonService::class.java).onQrCodeViewCreated()
		qrCodeSquareView?.setPrivateScene("qr_code_default_view")
		val viewContext = getContext()
		val appContext = AppContextHolder.appContext
		if (ScreenUtils.screenWidth(viewContext) <= DimenUtils.toPx(DpConverter.dp(320))) {
			containerView?.let { AppContextHolder.applyCompactLayout(it, AFwS221S0000000_3.`get$arr$`(213)) }
			qrCodeSquareView?.let { AppContextHolder.applyCompactLayout(it, AFwS221S0000000_3.`get$arr$`(214)) }
		}
	}
	
	override fun release() {
	}
	
	override fun getQrCodeSquareView(): ShareEventTracker2? {
		return this@QrCodeFrameView.qrCodeSquareView
	}
}
