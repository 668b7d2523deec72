package app.ui;

public final class InviteGuideShowListener implements PopupShowListener2 {
    public final String inviteSource;

    public InviteGuideShowListener(String inviteSource) {
        this.inviteSource = inviteSource;
    }

    @Override
    public final void onShow() {
        // Reports a guide bubble, not a red dot. A null source is sent as the string "null".
        MultiLiveInviteReporter.reportChallengeGuideShow(String.valueOf(this.inviteSource), false);
    }
}
