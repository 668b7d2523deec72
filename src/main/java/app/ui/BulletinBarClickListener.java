/*
 * Handles a tap on a bulletin bar entrance. It builds a route from the entrance's schema URL with
 * the current quota and channel status added as query parameters, opens it and reports a click.
 * When the red dot was showing it also sends a click event to the view model, and then it hides
 * the dot. Any null along the URL chain ends the click with no navigation, no report and no change
 * to the dot.
 */
package app.ui;

import android.net.Uri;
import android.view.View;

import com.bytedance.mt.protector.impl.UriProtector;
import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinProfileViewModel;
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinBarEntrance;

import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Ref;

public final class BulletinBarClickListener extends BaseClickListener {
    public final List $clickEventTypes;
    public final BulletinEntranceView $entranceView;
    public final Map $reportParams;
    public final BulletinBoardParam $this_setupClickListener;
    public final BulletinBarEntrance $this_setupEntrance;
    public final BulletinProfileViewModel $viewModel;
    /**
     * The Ref holders are read at click time, so the listener sees whatever element and entrance
     * type were last stored in them, not the values they held at construction.
     */
    public final Ref.ObjectRef elementRef;
    public final Ref.ObjectRef entranceTypeRef;

    public BulletinBarClickListener(BulletinProfileViewModel model, BulletinBarEntrance entrance, BulletinEntranceView entranceView, BulletinBoardParam param, Ref.ObjectRef elementRef, Map reportParams, Ref.ObjectRef entranceTypeRef, List clickEventTypes) {
        super(500L);
        this.$viewModel = model;
        this.$this_setupEntrance = entrance;
        this.$entranceView = entranceView;
        this.$this_setupClickListener = param;
        this.elementRef = elementRef;
        this.$reportParams = reportParams;
        this.entranceTypeRef = entranceTypeRef;
        this.$clickEventTypes = clickEventTypes;
    }

    @Override
    public final void onClick(View v) {
        // Uses the first account status, or INVALID when there is none, so channelStatus is never
        // built from null.
        BulletinAccountStatus bulletinAccountStatus = CollectionUtils.firstOrNull(((BulletinState) this.$viewModel.getState()).accountStatusHolder.getBulletinAccountStatus());
        String channelStatus = String.valueOf((bulletinAccountStatus == null ? BulletinAccountStatus.INVALID : bulletinAccountStatus).getStatus());
        String schemaUrl = this.$this_setupEntrance.getSchemaUrl();
        if (schemaUrl != null) {
            Uri uri = UriProtector.parse(schemaUrl);
            if (uri != null) {
                Uri.Builder builderBuildUpon = uri.buildUpon();
                if (builderBuildUpon != null) {
                    // Quota comes from the view model's state at click time; for quota 3 and
                    // status 2 the URL gains bulletin_quota=3 and bulletin_channel_status=2 after
                    // any query it already has.
                    Uri.Builder builderWithQuota = builderBuildUpon.appendQueryParameter("bulletin_quota", String.valueOf(((BulletinState) this.$viewModel.getState()).quota));
                    if (builderWithQuota != null) {
                        Uri.Builder builderWithStatus = builderWithQuota.appendQueryParameter("bulletin_channel_status", channelStatus);
                        if (builderWithStatus != null) {
                            Uri schemaUri = builderWithStatus.build();
                            if (schemaUri != null) {
                                String schema = schemaUri.toString();
                                if (schema != null) {
                                    SmartRouter.buildRoute(this.$entranceView.getContext(), schema).open();
                                    BulletinEventReporter bulletinEventReporter = BulletinEventReporter.INSTANCE;
                                    BulletinBoardParam bulletinBoardParam = this.$this_setupClickListener;
                                    String str;
                                    // A missing param or board id is reported as an empty string.
                                    if (bulletinBoardParam == null || (str = bulletinBoardParam.bulletinBoardId) == null) {
                                        str = "";
                                    }
                                    View redDot = this.$entranceView.getRedDot();
                                    // Dot visibility is read before the dot is hidden at the end,
                                    // so the report tells whether it was showing at the moment of
                                    // the click.
                                    boolean zIsVisible = redDot != null && redDot.getVisibility() == View.VISIBLE;
                                    String value = (String) this.elementRef.element;
                                    Map map = this.$reportParams;
                                    // An empty report map is passed as null rather than as an
                                    // empty map.
                                    Map reportMap = map.isEmpty() ? null : map;
                                    bulletinEventReporter.getClass();
                                    BulletinEventReporter.reportBoardAnalytics(str, "click", value, reportMap, zIsVisible);
                                    View redDotAfterReport = this.$entranceView.getRedDot();
                                    // This check must stay ahead of the reset below; once the dot
                                    // is hidden it would never pass, and the click event would not
                                    // be sent.
                                    if (redDotAfterReport != null && redDotAfterReport.getVisibility() == View.VISIBLE) {
                                        this.$viewModel.sendEvent((BulletinEntranceType) this.entranceTypeRef.element, BulletinActionType.CLICK, this.$clickEventTypes);
                                    }
                                    BulletinEntranceView entranceView = this.$entranceView;
                                    // Clears both the shown flag and the view, so the two stay in
                                    // step.
                                    entranceView.redDotShown = false;
                                    entranceView.setRedDotVisible(false);
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
