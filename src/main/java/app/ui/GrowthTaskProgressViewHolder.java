/*
 * Holder for a task progress row that caches its views and context and styles the progress part of
 * a spannable text. applyProgressSpans appends a new line with finished/target, colors the
 * finished number with one theme color and the slash and target with another, then applies size 18
 * and weight 500 from progressPartLength to the end.
 */
package app.ui;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.android.ugc.tiktok.lite.R;

import webcast.data.AnchorTaskProgress;

/**
 * 任务进度View Holder
 */
public final class GrowthTaskProgressViewHolder extends RecyclerView.ViewHolder {
    public final DataChannel dataChannel;

    public final ScalableTextView progressTextView;
    public final AutoRtlImageView iconView;
    public final ScalableTextView rewardTextView;
    public final AutoRtlImageView rewardIcon;
    public final LoadingIconButton actionButton;
    public final ConstraintLayout container;
    public final Context context;

    public GrowthTaskProgressViewHolder(View itemView, DataChannel dataChannel) {
        super(itemView);

        this.dataChannel = dataChannel;

        // 初始化基础视图组件
        this.progressTextView = itemView.findViewById(R.id.wqc);
        this.iconView = itemView.findViewById(R.id.wqx);
        this.rewardTextView = itemView.findViewById(R.id.wq0);
        this.rewardIcon = itemView.findViewById(R.id.wq1);
        this.actionButton = itemView.findViewById(R.id.wq4);
        this.container = itemView.findViewById(R.id.svj);
        this.context = itemView.getContext();
    }

    /**
     * Span offsets assume progressPartLength is the builder's length before the append; any other
     * value shifts the colored ranges.
     */
    public final void applyProgressSpans(SpannableStringBuilder builder,
                                         AnchorTaskProgress progress,
                                         int progressPartLength) {
        // 换行后追加进度部分 (完成数/目标数)
        builder.append(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append('\n')
                .append(progress.taskTargetFinished).append('/')
                .append(progress.taskTargetValue)));

        // 为进度部分添加颜色
        // 完成数字的颜色
        int finishedPartEnd =
                progressPartLength + String.valueOf(progress.taskTargetFinished).length();
        // Example: prefix length 5 with 12/20 appends "\n12/20", so the highlight covers 6 to 8
        // and the normal color starts at 8. A zero prefix length skips the highlight.
        if (progressPartLength > 0 && finishedPartEnd + 1 < builder.length()) {
            int highlightColor = ThemeAttributeResolver.getThemeColor(R.attr.c78, context);
            ForegroundColorSpan highlightSpan = new ForegroundColorSpan(highlightColor);
            try {
                // 17 is Spanned.SPAN_INCLUSIVE_EXCLUSIVE; a failing setSpan is swallowed, which
                // leaves that range unstyled instead of throwing.
                builder.setSpan(highlightSpan,
                        progressPartLength + 1,
                        finishedPartEnd + 1, // +1 跳过换行符
                        17);
            } catch (Throwable ignored) {
            }
        }

        // "/"及目标数使用普通颜色
        int slashAndTargetStart =
                progressPartLength + String.valueOf(progress.taskTargetFinished).length() + 1;
        // The normal color is applied only when the slash lies inside the text, and it runs from
        // the slash to the end.
        if (slashAndTargetStart < builder.length()) {
            int normalColor = ThemeAttributeResolver.getThemeColor(R.attr.c79, context);
            ForegroundColorSpan normalSpan = new ForegroundColorSpan(normalColor);
            int end = builder.length();
            try {
                builder.setSpan(normalSpan, slashAndTargetStart, end, 17);
            } catch (Throwable ignored) {
            }
        }

        // 设置进度文字的字号与字重
        TextStyleHelper.applyTypefaceSpan(builder,
                progressPartLength,
                builder.length(),
                18,
                500);
    }
}
