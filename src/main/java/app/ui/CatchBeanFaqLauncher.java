/*
 * Opens the catch-bean FAQ page as a bottom panel. It builds a redirect URI that carries the
 * source page, the anchor flag and whether the competition is in the punish or draw stage. It
 * sizes that URI in dp and hands the resulting URL to the hybrid container service.
 */
package app.ui;

import android.content.Context;

import com.bytedance.android.live.browser.IHybridContainerService;
import com.bytedance.android.live.liveinteract.competition.launcher.CompetitionModeChooseFragmentV2;

public final class CatchBeanFaqLauncher {
    public static final int defaultValue = 0;
    public static void openCatchBeanFaq(Context context, String fromPage, boolean isAnchor) {
        int panelHeight = CompetitionModeChooseFragmentV2.panelHeight;
        // The panel width is a screen dimension converted from px to dp.
        int widthDp = (int) ResourceUtils4.px2dp(ScreenDimensionUtils.getScreenDimension(context));
        // The competition status is read twice, and a match on either PUNISH or DRAW sets the
        // flag.
        boolean isVictoryLapOrDraw = ServiceLocator7.getCompetitionService().getCompetitionStatus(false) == CompetitionStatus.PUNISH
                || ServiceLocator7.getCompetitionService().getCompetitionStatus(false) == CompetitionStatus.DRAW;

        // is_anchor is sent as 1 or 0, but isInVictoryLapOrDraw is appended as the text true or
        // false.
        UriBuilderWrapper builder = UriBuilderFactory.create(StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                .append("aweme://roma_redirect/?spark_page=catch_bean_faq&from_page=")
                .append(fromPage).append("&is_anchor=")
                .append(isAnchor ? 1 : 0)
                .append("&isInVictoryLapOrDraw=")
                .append(isVictoryLapOrDraw)));

        UriAlignment unit = UriAlignment.DP;
        builder.setHeightPx(panelHeight, unit);
        builder.setWidthPx(widthDp, unit);
        // The panel gets a margin of 8 in the same dp unit, and its position is fixed at the
        // bottom.
        builder.setMarginDp(8, unit);
        builder.setPosition("bottom");

        String url = builder.build().toString();

        IHybridContainerService service = ServiceLocator12.getService(IHybridContainerService.class);
        // Without the container service nothing opens and no error is raised.
        if (service != null) {
            service.createSparkContext(context, url, null);
        }
    }
}
