/*
 * Provides one info bar component per Aweme: its model, SettingEntryView as the view class, a
 * SettingItemFactory as data provider, and an InfoBarListener for shows. createHolder builds each
 * view with its click handler. sendInfoBarEvent collects the declaration summary and an optional
 * content type before tracking the event. All parts share the context, aweme and enterFrom given
 * to the constructor.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.ogc.declaration.IDeclarationService;

import app.ui.click2.SeriesInfoClickListener;

import java.util.Map;

import kotlin.Pair;

/**
 * Configuration for declaration info bar, including data provider
 * and click listener setup.
 */
public final class InfoBarPresenter implements ComponentSpec3<DateLocationModel> {

    public final Context context;
    public final Aweme aweme;
    public final String enterFrom;

    public final SettingItemFactory settingItemFactory;
    public final InfoBarConfig2 infoBarModel;
    public final InfoBarListener listener;

    public InfoBarPresenter(Context context, Aweme aweme, String enterFrom) {
        this.context = context;
        this.aweme = aweme;
        this.enterFrom = enterFrom;

        this.settingItemFactory = new SettingItemFactory(this);

        // The model is built once. A null enterFrom is stored as an empty string, and item_id
        // comes from aweme.getAid(), so aweme must not be null.
        this.infoBarModel = new InfoBarConfig2(
                "feed_label",
                "date_and_location",
                MapUtilsKt.mapOfPairs(
                        new Pair<>("item_id", aweme.getAid()),
                        new Pair<>("enter_from", enterFrom == null ? "" : enterFrom)
                )
        );

        // The listener keeps a reference back to this presenter so that its onShow can call
        // sendInfoBarEvent.
        this.listener = new InfoBarListener(this);
    }

    @Override
    public InfoBarConfig2 getModel() {
        return infoBarModel;
    }

    @Override
    public Class<? extends Component4<DateLocationModel>> getViewClass() {
        return SettingEntryView.class;
    }

    @Override
    public EventTracker5 getListener() {
        return listener;
    }

    @Override
    public ComponentDataProvider<DateLocationModel> getDataProvider() {
        return settingItemFactory;
    }

    @Override
    public Component4 createHolder(ComponentSpec3 spec, ComponentModel model) {
        // The model is cast without a check, so anything other than a DateLocationModel throws
        // ClassCastException.
        DateLocationModel wd = (DateLocationModel) model;
        SettingEntryView view = new SettingEntryView(context, wd);
        // Every created view gets its own SeriesInfoClickListener, which holds the view and this
        // presenter.
        ViewUtils5.setOnClickListener(new SeriesInfoClickListener(view, this, 0), view);
        return view;
    }

    /**
     * Returns the declaration summary for the aweme. It returns an empty string when the service,
     * its consumer, the declaration info or its summary is null, so callers get a non-null value.
     */
    public final String resolveDeclarationContent() {
        IDeclarationService service = DeclarationServiceLocator.getService();
        if (service != null) {
            DeclarationInfoProvider consumer = service.getConsumer();
            if (consumer != null) {
                DeclarationInfo declarationInfo = DeclarationInfoProvider.getDeclarationInfo(aweme);
                if (declarationInfo != null) {
                    String summary = declarationInfo.summary;
                    return summary != null ? summary : "";
                }
            }
        }
        return "";
    }

    public final void sendInfoBarEvent(String event) {
        // Headers: group_id, enter_from, content, is_clickable, container,
        //          component_key, risk_type, tag_id, tag_category
        // "content_type" is added when the declaration consumer supplies one
        Map<String, String> params = MapUtilsKt.mutableMapOf(
                new Pair<>("group_id", aweme.getAid()),
                new Pair<>("enter_from", enterFrom == null ? "" : enterFrom),
                new Pair<>("content", resolveDeclarationContent()),
                new Pair<>("is_clickable", "1"),
                new Pair<>("container", "left_container"),
                new Pair<>("component_key", "left_container_warning"),
                new Pair<>("risk_type", ""),
                new Pair<>("tag_id", ""),
                new Pair<>("tag_category", "")
        );

        // The service is looked up again here. content_type is added only when the consumer
        // returns a non-null value; otherwise the key is left out.
        IDeclarationService service = DeclarationServiceLocator.getService();
        if (service != null) {
            DeclarationInfoProvider consumer = service.getConsumer();
            if (consumer != null) {
                String contentType = consumer.getDeclarationSummary(aweme);
                if (contentType != null) {
                    params.put("content_type", contentType);
                }
            }
        }

        // The params map goes to the tracker under the event name passed in, for example
        // "info_bar_show" from InfoBarListener.
        EventTracker43.trackEventAll(event, params);
    }
}
