/*
 * Handles one pending page show for a host activity. It attaches the activity to the reporter
 * state, sets the state's page key from a page name resolved through hox and mapped to an
 * enter-from value, and records the page.
 */
package app.ui;

import com.bytedance.hox.Hox;

public final class PendingShowPageHandler implements KeyValueSink {
    public final RedDotMobReporter pendingShowState;
    public final HostActivity activity;
    public final Hox hox;

    public PendingShowPageHandler(RedDotMobReporter pendingShowState, HostActivity activity, Hox hox) {
        this.pendingShowState = pendingShowState;
        this.activity = activity;
        this.hox = hox;
    }

    @Override
    public void handlePendingShow(String key, String value) {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("checkPendingShowQueue page: ");
        sb.append(value);
        StringBuilderUtils.build(sb);

        this.pendingShowState.attach(this.activity);

        RedDotMobReporter subjectState = this.pendingShowState;
        String enterFrom;
        // A null or empty key makes the value the name that gets resolved; otherwise the key is
        // resolved. For example, key "" with value "a" resolves "a", while key "b" with value "a"
        // resolves "b".
        if (key == null || key.length() == 0) {
            EnterFromHelper helper = EnterFromHelper.instance;
            String memberValue = this.hox.resolvePage(value, true);
            helper.getClass();
            enterFrom = EnterFromHelper.resolveEnterFrom(memberValue);
        } else {
            EnterFromHelper helper = EnterFromHelper.instance;
            String memberValue = this.hox.resolvePage(key, true);
            helper.getClass();
            enterFrom = EnterFromHelper.resolveEnterFrom(memberValue);
        }
        subjectState.pageKey = enterFrom;

        // setPage receives the raw value, not the resolved name.
        this.pendingShowState.setPage(value);

        subjectState = this.pendingShowState;
        // After the page is set, pageKey is assigned again from the resolved value. Whatever the
        // key was, pageKey ends up derived from the value.
        EnterFromHelper helper = EnterFromHelper.instance;
        String memberValue = this.hox.resolvePage(value, true);
        helper.getClass();
        enterFrom = EnterFromHelper.resolveEnterFrom(memberValue);
        subjectState.pageKey = enterFrom;
    }
}
