/*
 * Holds tracking data for an interaction-feature entry: the entry key, a weak reference to the
 * presenter, and a type that starts as "more". The constructor logs a "type error" line when the
 * key is neither start_goody_bag nor start_treasure_box, but it still builds the object.
 */
package app.ui;

import android.text.TextUtils;

import java.lang.ref.WeakReference;

/**
 * 互动功能埋点信息
 */
public final class InteractionEvent2 {
    /**
     * The weak reference lets the presenter be collected while this event is still held.
     */
    public final WeakReference<Presenter> presenter;
    public String type;

    //互动功能入口
    public final String eventKey;
    public static final int DEFAULT_VALUE = 0;


    public InteractionEvent2(String eventKey, WeakReference<Presenter> presenter) {
        this.eventKey = eventKey;
        this.presenter = presenter;
        this.type = "more";
        if (!(TextUtils.equals(eventKey, "start_goody_bag")) && !(TextUtils.equals(eventKey, "start_treasure_box"))) {
            LinkMicALogger.e(
                    StringBuilderUtils.build(
                            StringBuilderUtils.newBuilder()
                                    .append(BizType5.BIZ.getValue())
                                    .append('_')
                                    .append("InteractionFeaturesEvent")
                                    .append('_')
                                    .append(17)
                    ),
                    "type error", null, null
            );
        }
    }
}
