/*
 * Fills one draft row with spacing, a bordered cover decoded from a local image file, a title with
 * a fallback string, the formatted creation time and a use button. The button's click listener
 * receives the draft and this holder, which keeps the click function given at construction.
 */
package app.ui;

import listener.TemplateUseClickListener;

import android.graphics.BitmapFactory;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import com.ss.android.ugc.tiktok.lite.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NoticeBoardTemplateViewHolder extends EoyBaseViewHolder<DraftItem> {
    /**
     * Not called inside bind. It is public, so code holding this holder, such as the use-button
     * listener, can reach it.
     */
    public final Function1<DraftItem, Unit> onItemClick;

    @Override
    public final void bind(int i, DraftItem draftItem) {
        // 绑定数据到 ViewHolder
        View itemView = this.itemView;
        // The first row gets no top gap, and every later row gets 16 converted by dpToPx, so gaps
        // appear only between rows.
        int margin = i == 0 ? 0 : (int) UIUtils.dpToPx(16f);
        LiveUtilsKt.setTopMargin(margin, itemView);

        View root = this.itemView;
        BitmapImageView coverView = root.findViewById(R.id.jpj);
        TextView titleText = root.findViewById(R.id.title);
        TextView timeText = root.findViewById(R.id.vv1);
        LoadingIconButton btn = root.findViewById(R.id.use_btn);

        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setStroke(
                DimensionUtils.toPx(DpConverter.toDp(1)),
                UIUtils.getColor(R.attr.eql, LiveInteractServices.getAppService().context())
        );
        coverView.setBackground(gradientDrawable);
        // decodeFile returns null for a missing or undecodable file, and that null is passed
        // straight to setImageBitmap.
        coverView.setImageBitmap(BitmapFactory.decodeFile(draftItem.contentImagePath));

        String title = draftItem.trackSlotId;
        // An empty trackSlotId falls back to the default title string w8q, the same fallback
        // TemplateCreateMapper uses when it creates a template.
        titleText.setText(title.length() == 0 ? UIUtils.getStringResource(R.string.w8q) : title);
        // createTime is read as epoch milliseconds and shown as full month name, day, and 12-hour
        // time with an AM/PM marker in the device locale.
        timeText.setText(new SimpleDateFormat(
                "MMMM d, h:mm a",
                Locale.getDefault()
        ).format(new Date(draftItem.createTime)));

        btn.setText(R.string.w8r);
        ViewUtils.addGlobalLayoutListener(btn.getViewTreeObserver(),
                new GlobalLayoutDispatcher(btn, 15));
        // 设置点击事件
        ViewUtils.bindClickListener(btn, new TemplateUseClickListener(draftItem, this, 53));
    }

    public NoticeBoardTemplateViewHolder(View itemView, Function1<DraftItem, Unit> onItemClick) {
        super(itemView);
        this.onItemClick = onItemClick;
    }
}
