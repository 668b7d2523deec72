/*
 * Function-reference adapter bound to a MentionStickerView for its mentionRiskCallBack(boolean,
 * String). invoke takes the risk flag and message; when the flag is true it toasts the message on
 * the host activity and posts a DelayedRefreshRunnable on the mention view after 200 ms. A false
 * flag does nothing, and each call returns Unit.
 */
package app.ui;

import app.runnable.DelayedRefreshRunnable;

import android.content.Context;

import com.bytedance.bpea.transmit.hook.HandlerHook;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * 提及风险回调函数适配器
 *
 * 职责：
 * 1. 提供风险回调的函数引用
 * 2. 处理成功或失败回调
 */
public final class MentionRiskCallbackAdapter extends FunctionReferenceBase implements Function2 {

    /**
     * Arity 2 and the descriptor must match invoke's two arguments, a boolean then a String.
     */
    public MentionRiskCallbackAdapter(MentionStickerView mentionStickerView) {
        super(2, mentionStickerView, MentionStickerView.class, "mentionRiskCallBack", "mentionRiskCallBack(ZLjava/lang/String;)V", 0);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A null first argument throws on unboxing.
        boolean isRisk = (Boolean) obj;
        String message = (String) obj2;
        MentionStickerView mentionStickerView = (MentionStickerView) this.receiver;
        if (isRisk) {
            Context context = mentionStickerView.getMentionStickerView().getContext();
            // The toast is skipped when there is no context or no host activity is found, but the
            // delayed post still runs.
            if (context != null) {
                HostActivity hostActivity = ActivityResolver2.findHostActivity(context);
                if (hostActivity != null) {
                    ToastBuilder3 toastBuilder = new ToastBuilder3(hostActivity);
                    toastBuilder.setMessage(message);
                    toastBuilder.show();
                }
            }
            // Posted through HandlerHook; 100 goes to the runnable and 200 is the delay in
            // milliseconds.
            HandlerHook.viewPostDelay(mentionStickerView.getMentionStickerView(), new DelayedRefreshRunnable(mentionStickerView, 100), 200L);
        } else {
            mentionStickerView.getClass();
        }
        return Unit.INSTANCE;
    }
}
