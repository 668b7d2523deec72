/*
 * Click handler for the introduction see-more control. It jumps the host content to its about tab,
 * then records the tap twice: once as a button-click log event and once through GameCtaReporter.
 */
package app.ui;

import android.view.View;

public final class IntroSeeMoreClickListener implements View.OnClickListener {
    public final GameDetailMixPageHostView owner;

    public IntroSeeMoreClickListener(GameDetailMixPageHostView gameDetailMixPageHostView) {
        this.owner = gameDetailMixPageHostView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.owner.getContentView().selectTabByClass("about", true);
        GameDetailMixPageHostView gameDetailMixPageHostView = this.owner;
        EventLogBuilder eventBuilder = LiveEventFactory.createEvent("livesdk_gamepad_btn_click");
        // The event is seeded with the host's base data, converted to a string map, before the
        // button and module names are added.
        eventBuilder.putAllParams(ViewJsonUtils.toStringMap(MixDataHelper.getBaseData(gameDetailMixPageHostView != null ? MixDataHelper.getDataHandle(gameDetailMixPageHostView) : null)));
        eventBuilder.putValue("see_more", "btn_name");
        eventBuilder.putValue("introduction", "module_name");
        eventBuilder.eventLogger();
        GameCtaReporter.reportSeeAllClick(this.owner, "introduction");
    }
}
