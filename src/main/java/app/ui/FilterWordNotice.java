/*
 * Notice that adds a RiskNoticeView for the configured risk level to a container. shouldShow
 * answers without suspending. A local-test override returns true; otherwise only an ALL_RISKY
 * level qualifies, and only while its shown flag in the stranger_notice_shown Keva repository is
 * not yet true.
 */
package app.ui;

import android.content.Context;
import android.view.ViewGroup;

import com.bytedance.keva.Keva;

import X._03KS;

/**
 * Notice for the message request filter word setting, shown once per risk level.
 */
public final class FilterWordNotice implements NoticeView {
    public final ViewGroup container;
    public final MessageRequestConfig config;

    public FilterWordNotice(ViewGroup container, MessageRequestConfig config) {
        this.container = container;
        this.config = config;
    }

    @Override
    public MessageRequestNoticeType getType() {
        return MessageRequestNoticeType.MESSAGE_REQUEST_FILTER_WORD;
    }

    /**
     * Nothing needs preparing; all work happens in show.
     */
    @Override
    public void prepare(Context context) {
    }

    @Override
    public void show(Context context) {
        RiskNoticeView view = new RiskNoticeView(context);
        MessageRequestConfig messageRequestConfig = this.config;
        // A null config passes a null level, and setupRiskView then inflates nothing, so an empty
        // view is still added to the container.
        view.setupRiskView(messageRequestConfig != null ? messageRequestConfig.riskLevel : null);
        this.container.addView(view);
    }

    @Override
    public Object shouldShow(Context context, _03KS<? super Boolean> continuation) {
        boolean z = false;
        if (NoticeDebugHelper.isLocalTestNotice(this)) {
            return Boolean.TRUE;
        }
        MessageRequestConfig messageRequestConfig = this.config;
        if (messageRequestConfig != null) {
            RiskLevel riskLevel = messageRequestConfig.riskLevel;
            if (riskLevel != null) {
                if (riskLevel == RiskLevel.ALL_RISKY) {
                    // The key is built from the pattern shown_%s and the level's name; an absent
                    // key reads as false, so the notice qualifies.
                    z = !Keva.getRepo("stranger_notice_shown").getBoolean(ViewUtils5.formatString("shown_%s", new Object[]{riskLevel.name()}), false);
                }
            }
        }
        return Boolean.valueOf(z);
    }
}
