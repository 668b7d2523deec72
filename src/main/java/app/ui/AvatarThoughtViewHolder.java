/*
 * Holds references to seventeen views from one avatar thought screen so other code can reach them
 * by field, and returns the outer FrameLayout as the root for RootViewProvider.
 */
package app.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.avatar.AvatarComponentView;

public final class AvatarThoughtViewHolder implements RootViewProvider {
   public final FrameLayout rootLayout;
   public final AvatarComponentView avatarView;
   public final FrameLayout avatarContainer;
   public final DotRingView pager;
   public final TuxIconView closeIcon;
   public final FrameLayout contentContainer;
   public final SmartImageView avatarImage;
   public final TuxTextView titleText;
   public final TuxIconView backIcon;
   public final FrameLayout bottomContainer;
   public final ScrollView scrollView;
   public final StoryNoteCoverView thoughtEditor;
   public final BubbleEditText editText;
   public final FrameLayout sendContainer;
   public final ImageView sendIcon;
   public final ImageView shareIcon;
   public final FooterView footer;

   /**
    * Each argument is stored in the field at the same position. Several arguments share a type
    * (five FrameLayouts, two TuxIconViews, two ImageViews), so callers that pass two of them in
    * the wrong order still compile but wire the wrong views.
    */
   public AvatarThoughtViewHolder(FrameLayout var1, AvatarComponentView var2, FrameLayout var3, DotRingView var4, TuxIconView var5, FrameLayout var6, SmartImageView var7, TuxTextView var8, TuxIconView var9, FrameLayout var10, ScrollView var11, StoryNoteCoverView var12, BubbleEditText var13, FrameLayout var14, ImageView var15, ImageView var16, FooterView var17) {
      this.rootLayout = var1;
      this.avatarView = var2;
      this.avatarContainer = var3;
      this.pager = var4;
      this.closeIcon = var5;
      this.contentContainer = var6;
      this.avatarImage = var7;
      this.titleText = var8;
      this.backIcon = var9;
      this.bottomContainer = var10;
      this.scrollView = var11;
      this.thoughtEditor = var12;
      this.editText = var13;
      this.sendContainer = var14;
      this.sendIcon = var15;
      this.shareIcon = var16;
      this.footer = var17;
   }

   @Override
   public final View getRoot() {
      return this.rootLayout;
   }
}
