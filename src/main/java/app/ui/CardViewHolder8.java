package app.ui;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.bytedance.lighten.loader.SmartImageView;

/**
 * Bundles the views of one card, plus its integer index, into final fields that are all assigned
 * once in the constructor.
 */
public final class CardViewHolder8 {
     /**
      * Holds the AnimationIconView argument, whatever the field name suggests.
      */
     public final AnimationIconView presenter;
     public final SmartImageView imageView;
     public final TextView textView;
     public final PieProgressView2 progressView;
     public final ImageView iconView;
    /**
     * Position given by the creator; nothing in this class changes it.
     */
    public final int index;

    public CardViewHolder8(SmartImageView imageView, AppCompatTextView textView, int index, PieProgressView2 progressView, ImageView iconView, AnimationIconView animationView) {
        this.imageView=imageView;
        this.textView=textView;
        this.index=index;
        this.progressView=progressView;
        this.iconView=iconView;
        this.presenter=animationView;
    }
}
