/*
 * Base notice item that builds a NotificationHolderConfig for one MusNotice when constructed. For
 * template types 31 and 45, and for type 41 with legacy sub-type 9 or 10, it builds an
 * exclamation-mark icon as the right cover. That icon is sized from 16 through
 * DimensionUtils2.toPixels and tinted from a theme attribute; other notices get no icon built. It
 * always turns on badge and timestamp, and sets needAddAuthorIdToSchema when
 * NoticeItemFactory.isStoryNotice says the notice is a story. The hook methods are empty and
 * resolveText returns null; the subclasses shown here only adjust config in their constructors.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.ss.android.ugc.aweme.notice.repo.list.bean.MusNotice;
import com.ss.android.ugc.tiktok.lite.R;

public class NoticeItem2 {
    public static final int VIEW_TYPE = 0;
    public final MusNotice notice;
    public final NotificationHolderConfig config;

    public NoticeItem2(MusNotice notice) {
        this.notice = notice;
        this.config = new NotificationHolderConfig(0);
        // The box lets whichever branch matches store its drawable, and that value is copied to
        // config.rightCover after the checks.
        ValueBox<Drawable> dh = new ValueBox<>();

        // Set right cover drawable based on notice type
        if (notice != null && notice.templateNotice != null) {
            Integer type = notice.templateNotice.type;
            if (type != null) {
                // Comparing the Integer with an int unboxes it, which is why the null check on
                // type comes first.
                if (type == 31) {
                    IconDrawableBuilder builder = new IconDrawableBuilder();
                    builder.mIconRes = R.raw.icon_exclamation_mark_circle;
                    builder.mWidth = RoundingUtils.roundToInt(DimensionUtils2.toPixels(16));
                    builder.mHeight = RoundingUtils.roundToInt(DimensionUtils2.toPixels(16));
                    builder.mTintAttr = R.attr.a0u;
                    dh.element = builder.build(AppContextHolder20.getContext());
                } else if (type == 41 && (
                        (notice.templateNotice.legacySubType != null && notice.templateNotice.legacySubType == 9) ||
                        (notice.templateNotice.legacySubType != null && notice.templateNotice.legacySubType == 10)
                )) {
                    // Reached only for type 41 with legacy sub-type 9 or 10. Sub-type 3 or a null
                    // sub-type builds nothing; each sub-type check tests null before unboxing.
                    IconDrawableBuilder builder = new IconDrawableBuilder();
                    builder.mIconRes = R.raw.icon_exclamation_mark_circle;
                    builder.mWidth = RoundingUtils.roundToInt(DimensionUtils2.toPixels(16));
                    builder.mHeight = RoundingUtils.roundToInt(DimensionUtils2.toPixels(16));
                    builder.mTintAttr = R.attr.a0u;
                    dh.element = builder.build(AppContextHolder20.getContext());
                } else if (type == 45) {
                    IconDrawableBuilder builder = new IconDrawableBuilder();
                    builder.mIconRes = R.raw.icon_exclamation_mark_circle;
                    builder.mWidth = RoundingUtils.roundToInt(DimensionUtils2.toPixels(16));
                    builder.mHeight = RoundingUtils.roundToInt(DimensionUtils2.toPixels(16));
                    builder.mTintAttr = R.attr.a0u;
                    dh.element = builder.build(AppContextHolder20.getContext());
                }
            }
        }
        this.config.rightCover = dh.element;
        // Badge and timestamp are enabled for every notice, whatever its type or cover.
        this.config.showBadge = true;
        this.config.showTimestamp = true;
        if (NoticeItemFactory.isStoryNotice(notice)) {
            this.config.needAddAuthorIdToSchema = true;
        }
    }

    /**
     * Returns null for every position and text unless a subclass overrides it.
     */
    public String resolveText(ClickPosition position, String text) {
        return null;
    }

    public void onTextUpdate(String text) {

    }

    public void onBind() {

    }

    public void onActionClick(ActionType22 type, Context context) {
    }

    public void onRecycle() {
    }
}
