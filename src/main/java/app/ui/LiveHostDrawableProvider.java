/*
 * Serves drawables from a cache and, during construction, pairs a fixed set of raw icon resources
 * with on/off flags through LiveThemeManager.register. Most ids get the shared
 * EnabledFlag2.ENABLED, whose answer is always true. A final block registers ten of those same ids
 * again with HebrewLocaleFlag.INSTANCE, whose answer depends on the host locale. getDrawable asks
 * ItemFactory2.createItemByRange for a cached entry and returns null on any miss;
 * DrawableLoader2.loadDrawable treats such a null as the cue to load through ResourceDrawables.
 * getStyleId reports a fixed style resource.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.ss.android.ugc.aweme.live.livehostimpl.LiveHostResource;
import com.ss.android.ugc.tiktok.lite.R;

public final class LiveHostDrawableProvider implements DrawableProvider {
    /**
     * All flag registration happens as a side effect of construction; the argument is only
     * null-checked, and nothing from it is stored.
     */
    public LiveHostDrawableProvider(LiveHostResource legacyProvider) {
        // getClass throws NullPointerException for a null legacyProvider, so a null argument fails
        // before any registration happens.
        legacyProvider.getClass();
        LiveThemeManager instance = ThemeHolder.manager;
        // One flag object is shared by every call in the first block; its isEnabled always returns
        // true because EnabledFlag2's constructor ignores its argument.
        EnabledFlag2 flag = EnabledFlag2.ENABLED;

        // register is static, so this getClass call serves only to throw NullPointerException when
        // ThemeHolder.manager is unset, before any register call runs.
        instance.getClass();
        // Each call pairs one raw resource id with a flag, in top-to-bottom order; ids that appear
        // again in the final block are registered here first with ENABLED.
        LiveThemeManager.register(R.raw.icon_2pt_horn_ltr, flag);
        // This id is registered a second time in the final block with HebrewLocaleFlag.
        LiveThemeManager.register(R.raw.icon_2pt_qa_ltr, flag);
        // This id is registered a second time in the final block with HebrewLocaleFlag.
        LiveThemeManager.register(R.raw.icon_2pt_question_mark_circle_ltr, flag);
        LiveThemeManager.register(R.raw.icon_2pt_rectangle_rectangle_1_ltr, flag);
        LiveThemeManager.register(R.raw.icon_2pt_rectangle_rectangle_ltr, flag);
        LiveThemeManager.register(R.raw.icon_3pt_arrow_triangle_circle_clockwise_ltr, flag);
        LiveThemeManager.register(R.raw.icon_3pt_arrow_triangle_circle_counterclockwise_ltr, flag);
        LiveThemeManager.register(R.raw.icon_3pt_backspace_ltr, flag);
        LiveThemeManager.register(R.raw.icon_3pt_horn_ltr, flag);
        LiveThemeManager.register(R.raw.icon_add_shopping_cart_ltr, flag);
        LiveThemeManager.register(R.raw.icon_arrow_down_circle_ltr, flag);
        LiveThemeManager.register(R.raw.icon_arrow_left_circle_ltr, flag);
        LiveThemeManager.register(R.raw.icon_arrow_left_fill_ltr, flag);
        LiveThemeManager.register(R.raw.icon_arrow_left_ltr, flag);
        LiveThemeManager.register(R.raw.icon_arrow_right_circle_ltr, flag);
        LiveThemeManager.register(R.raw.icon_arrow_right_fill_ltr, flag);
        LiveThemeManager.register(R.raw.icon_arrow_right_ltr, flag);
        LiveThemeManager.register(R.raw.icon_arrow_text_long_ltr, flag);
        LiveThemeManager.register(R.raw.icon_arrow_text_short_ltr, flag);
        LiveThemeManager.register(R.raw.icon_arrow_topleft_circle_ltr, flag);
        LiveThemeManager.register(R.raw.icon_arrow_topright_circle_ltr, flag);
        LiveThemeManager.register(R.raw.icon_arrow_triangle_right_fill_ltr, flag);
        LiveThemeManager.register(R.raw.icon_arrow_triangle_up_fill_ltr, flag);
        LiveThemeManager.register(R.raw.icon_arrow_turn_left_ltr, flag);
        LiveThemeManager.register(R.raw.icon_arrow_turn_right_ltr, flag);
        LiveThemeManager.register(R.raw.icon_arrow_up_circle_ltr, flag);
        LiveThemeManager.register(R.raw.icon_arrow_up_left_fill_ltr, flag);
        LiveThemeManager.register(R.raw.icon_arrow_up_left_ltr, flag);
        LiveThemeManager.register(R.raw.icon_arrow_up_right_fill_ltr, flag);
        LiveThemeManager.register(R.raw.icon_arrow_up_right_in_rec_ltr, flag);
        LiveThemeManager.register(R.raw.icon_arrow_up_right_ltr, flag);
        LiveThemeManager.register(R.raw.icon_arrow_up_right_square_fill_ltr, flag);
        LiveThemeManager.register(R.raw.icon_asterisk_on_doc_ltr, flag);
        LiveThemeManager.register(R.raw.icon_backspace_fill_ltr, flag);
        LiveThemeManager.register(R.raw.icon_backspace_ltr, flag);
        LiveThemeManager.register(R.raw.icon_billboard_ltr, flag);
        LiveThemeManager.register(R.raw.icon_bitmap_chevron_down_circle_ltr, flag);
        LiveThemeManager.register(R.raw.icon_bitmap_clipboard_gradient_ltr, flag);
        LiveThemeManager.register(R.raw.icon_bubble_ai_ltr, flag);
        LiveThemeManager.register(R.raw.icon_bubble_left_ltr, flag);
        LiveThemeManager.register(R.raw.icon_chat_ltr, flag);
        LiveThemeManager.register(R.raw.icon_chevron_down_circle_ltr, flag);
        LiveThemeManager.register(R.raw.icon_chevron_left_circle_ltr, flag);
        LiveThemeManager.register(R.raw.icon_chevron_left_fill_ltr, flag);
        LiveThemeManager.register(R.raw.icon_chevron_left_ltr, flag);
        LiveThemeManager.register(R.raw.icon_chevron_left_obtuse_fill_ltr, flag);
        LiveThemeManager.register(R.raw.icon_chevron_left_offset_fill_ltr, flag);
        LiveThemeManager.register(R.raw.icon_chevron_left_offset_ltr, flag);
        LiveThemeManager.register(R.raw.icon_chevron_left_offset_small_ltr, flag);
        LiveThemeManager.register(R.raw.icon_chevron_left_slim_fill_ltr, flag);
        LiveThemeManager.register(R.raw.icon_chevron_left_slim_ltr, flag);
        LiveThemeManager.register(R.raw.icon_chevron_left_slim_thin_ltr, flag);
        LiveThemeManager.register(R.raw.icon_chevron_left_small_fill_ltr, flag);
        LiveThemeManager.register(R.raw.icon_chevron_left_thin_ltr, flag);
        LiveThemeManager.register(R.raw.icon_chevron_right_circle_ltr, flag);
        LiveThemeManager.register(R.raw.icon_chevron_right_fill_ltr, flag);
        LiveThemeManager.register(R.raw.icon_chevron_right_ltr, flag);
        LiveThemeManager.register(R.raw.icon_chevron_right_obtuse_fill_ltr, flag);
        LiveThemeManager.register(R.raw.icon_chevron_right_offset_fill_ltr, flag);
        LiveThemeManager.register(R.raw.icon_chevron_right_offset_ltr, flag);
        LiveThemeManager.register(R.raw.icon_chevron_right_offset_small_ltr, flag);
        LiveThemeManager.register(R.raw.icon_chevron_right_slim_fill_ltr, flag);
        LiveThemeManager.register(R.raw.icon_chevron_right_slim_ltr, flag);
        LiveThemeManager.register(R.raw.icon_chevron_right_slim_thin_ltr, flag);
        LiveThemeManager.register(R.raw.icon_chevron_right_small_fill_ltr, flag);
        LiveThemeManager.register(R.raw.icon_chevron_right_thin_ltr, flag);
        LiveThemeManager.register(R.raw.icon_chevron_up_circle_ltr, flag);
        LiveThemeManager.register(R.raw.icon_clipboard_fill_ltr, flag);
        LiveThemeManager.register(R.raw.icon_clipboard_ltr, flag);
        LiveThemeManager.register(R.raw.icon_clipboard_two_bars_ltr, flag);
        LiveThemeManager.register(R.raw.icon_color_arrow_broken_line_up_fill_ltr, flag);
        LiveThemeManager.register(R.raw.icon_color_clipboard_fill_ltr, flag);
        // This id and icon_color_qa_fill_ltr below are both registered again with HebrewLocaleFlag
        // at the end.
        LiveThemeManager.register(R.raw.icon_color_double_qa_ltr, flag);
        LiveThemeManager.register(R.raw.icon_color_eoy2021_reply_ltr, flag);
        LiveThemeManager.register(R.raw.icon_color_horizontal_rectangles_ltr, flag);
        LiveThemeManager.register(R.raw.icon_color_qa_fill_ltr, flag);
        LiveThemeManager.register(R.raw.icon_doc_text_fill_ltr, flag);
        LiveThemeManager.register(R.raw.icon_doc_text_ltr, flag);
        LiveThemeManager.register(R.raw.icon_dots_lines_horizontal_fill_ltr, flag);
        LiveThemeManager.register(R.raw.icon_double_devices_fill_ltr, flag);
        LiveThemeManager.register(R.raw.icon_double_devices_ltr, flag);
        // This id is registered a second time in the final block with HebrewLocaleFlag.
        LiveThemeManager.register(R.raw.icon_double_qa_ltr, flag);
        LiveThemeManager.register(R.raw.icon_empty_battery_ltr, flag);
        LiveThemeManager.register(R.raw.icon_exp_exp_01_icon_chevron_left_offset_ltr, flag);
        LiveThemeManager.register(R.raw.icon_exp_exp_01_shopping_cart_ltr, flag);
        LiveThemeManager.register(R.raw.icon_exp_exp_02_icon_chevron_left_offset_ltr, flag);
        LiveThemeManager.register(R.raw.icon_exp_exp_02_shopping_cart_ltr, flag);
        LiveThemeManager.register(R.raw.icon_exp_exp_03_icon_chevron_left_offset_ltr, flag);
        LiveThemeManager.register(R.raw.icon_forward_fill_ltr, flag);
        LiveThemeManager.register(R.raw.icon_hand_nudge_fill_ltr, flag);
        LiveThemeManager.register(R.raw.icon_hand_nudge_ltr, flag);
        LiveThemeManager.register(R.raw.icon_horizontal_rectangles_ltr, flag);
        LiveThemeManager.register(R.raw.icon_horn_ltr, flag);
        LiveThemeManager.register(R.raw.icon_image_above_text_fill_ltr, flag);
        LiveThemeManager.register(R.raw.icon_image_above_text_ltr, flag);
        LiveThemeManager.register(R.raw.icon_info_card_fill_ltr, flag);
        LiveThemeManager.register(R.raw.icon_large_bills_ltr, flag);
        // This id is registered a second time in the final block with HebrewLocaleFlag.
        LiveThemeManager.register(R.raw.icon_large_error_qa_ltr, flag);
        LiveThemeManager.register(R.raw.icon_large_tasks_ltr, flag);
        LiveThemeManager.register(R.raw.icon_laurel_leading_ltr, flag);
        LiveThemeManager.register(R.raw.icon_laurel_trailing_ltr, flag);
        LiveThemeManager.register(R.raw.icon_leads_gen_ltr, flag);
        LiveThemeManager.register(R.raw.icon_lines_horizontal_decrease_rectangle_fill_ltr, flag);
        LiveThemeManager.register(R.raw.icon_lines_horizontal_decrease_rectangle_ltr, flag);
        LiveThemeManager.register(R.raw.icon_live_shopping_cart_ltr, flag);
        LiveThemeManager.register(R.raw.icon_low_battery_ltr, flag);
        // This id is registered a second time in the final block with HebrewLocaleFlag.
        LiveThemeManager.register(R.raw.icon_person_question_mark_ltr, flag);
        LiveThemeManager.register(R.raw.icon_poll_fill_ltr, flag);
        LiveThemeManager.register(R.raw.icon_poll_ltr, flag);
        // Unlike icon_qa_fill_ltr and icon_qa_ltr just below, which are registered again with
        // HebrewLocaleFlag, this fallback id receives only ENABLED.
        LiveThemeManager.register(R.raw.icon_qa_fill_fallback_ltr, flag);
        LiveThemeManager.register(R.raw.icon_qa_fill_ltr, flag);
        LiveThemeManager.register(R.raw.icon_qa_ltr, flag);
        // This fill variant receives only ENABLED, while icon_question_mark_circle_ltr on the next
        // line is registered again with HebrewLocaleFlag.
        LiveThemeManager.register(R.raw.icon_question_mark_circle_fill_ltr, flag);
        LiveThemeManager.register(R.raw.icon_question_mark_circle_ltr, flag);
        // This id receives only ENABLED and is not among the ids passed to HebrewLocaleFlag below.
        LiveThemeManager.register(R.raw.icon_questionmark_square_fill_ltr, flag);
        LiveThemeManager.register(R.raw.icon_quotation_ltr, flag);
        LiveThemeManager.register(R.raw.icon_quotation_slash_ltr, flag);
        LiveThemeManager.register(R.raw.icon_quotation_source_ltr, flag);
        LiveThemeManager.register(R.raw.icon_rectangle_rectangle_1_ltr, flag);
        LiveThemeManager.register(R.raw.icon_rectangle_rectangle_fill_1_ltr, flag);
        LiveThemeManager.register(R.raw.icon_rectangle_rectangle_fill_ltr, flag);
        LiveThemeManager.register(R.raw.icon_rectangle_rectangle_ltr, flag);
        LiveThemeManager.register(R.raw.icon_rewind_fill_ltr, flag);
        LiveThemeManager.register(R.raw.icon_shopping_cart_fill_ltr, flag);
        LiveThemeManager.register(R.raw.icon_shopping_cart_ltr, flag);
        LiveThemeManager.register(R.raw.icon_speaker_1_fill_ltr, flag);
        LiveThemeManager.register(R.raw.icon_speaker_2_fill_ltr, flag);
        LiveThemeManager.register(R.raw.icon_speaker_2_ltr, flag);
        LiveThemeManager.register(R.raw.icon_speaker_2_slash_ltr, flag);
        LiveThemeManager.register(R.raw.icon_speaker_x_mark_fill_ltr, flag);
        LiveThemeManager.register(R.raw.icon_speaker_x_mark_ltr, flag);
        LiveThemeManager.register(R.raw.icon_square_square_arrow_ltr, flag);
        LiveThemeManager.register(R.raw.icon_truck_moving_fill_ltr, flag);
        LiveThemeManager.register(R.raw.icon_truck_moving_ltr, flag);

        // Question-mark icons are disabled for the he-IL locale
        HebrewLocaleFlag sp = HebrewLocaleFlag.INSTANCE;
        // Each of these ten ids already received ENABLED above, and these calls come afterward.
        // Which pairing takes effect depends on how register treats a repeated id, so moving this
        // block before the first one may change the result. HebrewLocaleFlag.isEnabled returns
        // false only when the cached host locale resolves to he-IL, and returns true when no host
        // environment exists.
        LiveThemeManager.register(R.raw.icon_2pt_question_mark_circle_ltr, sp);
        LiveThemeManager.register(R.raw.icon_person_question_mark_ltr, sp);
        LiveThemeManager.register(R.raw.icon_question_mark_circle_ltr, sp);
        LiveThemeManager.register(R.raw.icon_large_error_qa_ltr, sp);
        LiveThemeManager.register(R.raw.icon_2pt_qa_ltr, sp);
        LiveThemeManager.register(R.raw.icon_qa_ltr, sp);
        LiveThemeManager.register(R.raw.icon_qa_fill_ltr, sp);
        LiveThemeManager.register(R.raw.icon_color_qa_fill_ltr, sp);
        LiveThemeManager.register(R.raw.icon_double_qa_ltr, sp);
        LiveThemeManager.register(R.raw.icon_color_double_qa_ltr, sp);
    }

    @Override
    public final int getStyleId() {
        return R.style.jh;
    }

    @Override
    public final Drawable getDrawable(int resId, Context context) {
        // A null context returns null at once; the context is not used further, so the lookup
        // below depends only on resId.
        if (context == null) {
            return null;
        }

        // A missing entry and an entry whose drawable is null both end in the null return below.
        CachedDrawable cached = ItemFactory2.createItemByRange(resId);
        if (cached != null) {
            Drawable drawable = cached.drawable;
            if (drawable != null) {
                return drawable;
            }
        }

        // When this provider is the one DrawableLoader2.loadDrawable receives, this null makes it
        // fall back to ResourceDrawables.load.
        return null;
    }
}
