package app.ui

import android.app.Activity
import android.view.View
import android.view.Window
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS254S0000000_22
import kotlin.jvm.internal.AwS584S0100000_22

public class CommentFeatureBanPopup(activity: Activity, enterFrom: String, awemeType: String, itemId: String, commentId: String) : GlobalStandardPopupTask() {
    val activity: Activity = activity
    val enterFrom: String = enterFrom
    val awemeType: String = awemeType
    val itemId: String = itemId
    val commentId: String = commentId

    public override fun getPriority(): Int {
        return 0
    }

    public override fun createPopupParams(): PopupRequest? {
        val owner: LifecycleOwner? = FollowStatusMapper.getLifecycleOwner(this.activity)
        return if (owner != null) PopupRequest(this.activity, owner, null) else null
    }

    public override fun buildPopup(params: PopupRequest): Any {
        val builder = TextSheetBuilder(params.context)
        builder.setTitleRes(R.string.f3c)
        builder.setMessage(FeatureGate73.getMessage(this.activity))
        val item = TextContentItem2(params.context)
        item.setText(params.context.getResources().getString(R.string.f3d))
        item.setEnabled(true)
        item.setClickListener(AwS584S0100000_22(this.activity, 776))
        builder.content = item
        builder.maskViewDismissEnabled(AFwS254S0000000_22.`get$arr$`(855))
        builder.cancellable = true
        return CoinTaskDialog(builder)
    }

    public override fun showRootView(popup: Any, params: PopupRequest): View? {
        val window: Window? = (popup as DialogHolder5).showDialog().getWindow()
        return window?.getDecorView()
    }

    public override fun reportShow() {
        val builder = ParamsBuilder()
        builder.putSanitized("enter_from", this.enterFrom)
        EventParamUtils2.putParam(builder, "aweme_type", this.awemeType)
        EventParamUtils2.putParam(builder, "item_id", this.itemId)
        EventParamUtils2.putParam(builder, "comment_id", this.commentId)
        EventReporter41.reportEvent(builder, "comment_feature_ban_popup_show")
    }
}
