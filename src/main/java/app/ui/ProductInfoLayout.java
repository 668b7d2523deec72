/*
 * Builds a product info row entirely in code. It has a rounded image before a name text, a row of
 * badge and subtitle under the name, an action button after it, and a bottom row beneath them all.
 * The constructor creates each child, gives it an id and adds it to this ConstraintLayout. Only
 * then does it set the constraints, which refer to those ids. A barrier under the image, top row
 * and button keeps the bottom row clear of whichever is tallest. Pixel sizes are computed once in
 * the static initializer and shared by every instance.
 */
package app.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.LinkedList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.ecommerce.clicks.TaggedClickListener;

public final class ProductInfoLayout extends ConstraintLayout {
   /**
    * Pixel sizes derived from dp values at class load. imageSize serves as both the width and the
    * height of the image.
    */
   public static final int imageSize;
   public static final int maxTextWidth;
   public static final int minTextWidth;
   public static final int buttonHeight;
   public static final int endMargin;
   public static final int bottomMargin;
   public static final int startPadding;
   public static final int verticalPadding;
   public static final int gap;
   public static final int smallGap;
   public static final int horizontalPadding;
   public static final int contentPadding;
   /**
    * ratingView and urlClickHandler are not set by the constructor and stay null until assigned
    * from outside.
    */
   public StarRatingView ratingView;
   public Function1<? super String, Unit> urlClickHandler;
   /**
    * Set at most once through setViewPreLoader, and null until then.
    */
   public FilterSelectionState2<RatingParams, View> preLoader;
   public final SmartImageView imageView;
   public final ActionButton button;
   public final TuxTextView nameText;
   public final FrameLayout badgeContainer;
   public final TuxTextView subText;
   public final LinearLayout topRow;
   public final LinearLayout bottomRow;
   public final LinkedList<TuxTextView> textViews;

   public ProductInfoLayout(Context context, AttributeSet attributeSet, int i) {
      super(context, attributeSet, i);
      SmartImageView image = new SmartImageView(this.getContext());
      image.setId(R.id.ujc);
      image.setPlaceholderImage(R.drawable.b7i);
      image.setActualImageScaleType(ImageScaleType.CENTER_CROP);
      image.setScaleType(ImageView.ScaleType.CENTER_CROP);
      // The image is clipped with a 200 dp radius and gets a TaggedClickListener bound to this
      // layout. The button below gets one with a different tag.
      ClipOutlineHelper.clipRoundByRadius(image, DpConverter.dpToPx(200), null, null, null, null, 30);
      ViewUtils.setClickListener(new TaggedClickListener(this, 27), image);
      this.imageView = image;
      ActionButton actionButton = new ActionButton(this.getContext(), null, 6, 0);
      actionButton.setId(R.id.visit);
      actionButton.setText(actionButton.getContext().getString(R.string.hj8));
      actionButton.setGravity(17);
      actionButton.setButtonVariant(0);
      actionButton.setTuxFont(52);
      ViewUtils.setClickListener(new TaggedClickListener(this, 28), actionButton);
      this.button = actionButton;
      TuxTextView name = new TuxTextView(this.getContext(), null, 6, 0);
      name.setId(R.id.ujn);
      name.setMaxLines(1);
      name.setEllipsize(TextUtils.TruncateAt.END);
      name.setTuxFont(42);
      name.setTextColorRes(R.attr.a0r);
      // Width is kept between minTextWidth and maxTextWidth, and text beyond one line is cut with
      // an ellipsis at the end.
      name.setMinWidth(minTextWidth);
      name.setMaxWidth(maxTextWidth);
      this.nameText = name;
      FrameLayout badge = new FrameLayout(this.getContext());
      badge.setId(R.id.s2u);
      ViewExtensionsKt.applyDefaults(badge);
      this.badgeContainer = badge;
      TuxTextView sub = new TuxTextView(this.getContext(), null, 6, 0);
      sub.setId(ViewGroup.generateViewId());
      sub.setMaxLines(1);
      sub.setEllipsize(TextUtils.TruncateAt.END);
      ViewExtensionsKt.applyDefaults(sub);
      this.subText = sub;
      LinearLayout row = new LinearLayout(this.getContext());
      row.setId(R.id.my5);
      row.setGravity(8388611);
      row.setOrientation(0);
      ViewGroup.MarginLayoutParams rowParams = new LinearLayout.LayoutParams(-2, -2);
      // The smallGap end margin separates the badge from the subtitle that follows it in the row.
      rowParams.setMarginEnd(smallGap);
      row.addView(this.badgeContainer, rowParams);
      row.addView(this.subText, new LinearLayout.LayoutParams(-2, -2));
      this.topRow = row;
      // The bottom row gets no children and no orientation here.
      row = new LinearLayout(this.getContext());
      row.setId(R.id.mxx);
      row.setGravity(8388611);
      this.bottomRow = row;
      // Barrier below the image, the text row and the button
      LayoutBarrier barrier = new LayoutBarrier(this.getContext());
      barrier.setId(ViewGroup.generateViewId());
      // The referenced ids must already be set, which is why each of these views got its id above.
      barrier.setReferencedIds(new int[]{this.imageView.getId(), this.topRow.getId(), this.button.getId()});
      barrier.setType(3);
      this.textViews = new LinkedList<>();
      Integer start = startPadding;
      PaddingHelper.setPaddingRelative(this, start, verticalPadding, startPadding, verticalPadding, 16);
      // Children are added before any constraints are set, and the layout params below find
      // siblings by these ids.
      this.addView(this.imageView);
      this.addView(this.button);
      this.addView(this.nameText);
      this.addView(this.topRow);
      this.addView(barrier);
      this.addView(this.bottomRow);
      // A fixed square of imageSize. Its end is tied to the name text's start and its bottom stays
      // above the barrier, with endMargin and bottomMargin.
      ConstraintLayoutParams params = new ConstraintLayoutParams(imageSize, imageSize);
      params.startToStart = 0;
      params.topToTop = 0;
      params.endToStart = this.nameText.getId();
      params.bottomToTop = barrier.getId();
      params.setMarginEnd(endMargin);
      params.bottomMargin = bottomMargin;
      ViewUtils.setImageLayoutParams(this.imageView, params);
      // Width 0 lets the name text stretch between the image's end and the button's start. Its
      // bottom is tied to the top row's top, which links the two vertically.
      params = new ConstraintLayoutParams(0, -2);
      params.startToEnd = this.imageView.getId();
      params.topToTop = 0;
      params.endToStart = this.button.getId();
      params.bottomToTop = this.topRow.getId();
      params.horizontalChainStyle = 0;
      params.verticalChainStyle = 2;
      params.setMarginEnd(endMargin);
      ViewUtils.setTextLayoutParams(this.nameText, params);
      // The button has a fixed buttonHeight, and its bottom also stays above the barrier.
      params = new ConstraintLayoutParams(-2, buttonHeight);
      params.topToTop = 0;
      params.endToEnd = 0;
      params.bottomToTop = barrier.getId();
      ViewUtils.setButtonLayoutParams(this.button, params);
      // The top row spans exactly the name text's width and sits under it with a top margin of
      // bottomMargin, above the barrier.
      ConstraintLayoutParams rowLayoutParams = new ConstraintLayoutParams(0, -2);
      rowLayoutParams.startToStart = this.nameText.getId();
      rowLayoutParams.topToBottom = this.nameText.getId();
      rowLayoutParams.endToEnd = this.nameText.getId();
      rowLayoutParams.bottomToTop = barrier.getId();
      rowLayoutParams.topMargin = bottomMargin;
      rowLayoutParams.setMarginEnd(endMargin);
      ViewUtils.setRowLayoutParams(this.topRow, rowLayoutParams);
      // The bottom row hangs from the barrier, so it starts below the tallest of the image, the
      // top row and the button.
      rowLayoutParams = new ConstraintLayoutParams(0, -2);
      rowLayoutParams.startToStart = 0;
      rowLayoutParams.topToBottom = barrier.getId();
      rowLayoutParams.endToEnd = 0;
      rowLayoutParams.bottomToBottom = 0;
      ViewUtils.setRowLayoutParams(this.bottomRow, rowLayoutParams);
   }

   public final void setViewPreLoader(FilterSelectionState2<RatingParams, View> preLoader) {
      // Only the first non-null value is kept, and later calls return here once a pre-loader is
      // set. Passing null while it is unset leaves it open for a later call.
      if (this.preLoader != null) {
         return;
      }

      this.preLoader = preLoader;
   }

   static {
      imageSize = DimensionUtils.dpToPx(DpConverter.dpToPx(50));
      maxTextWidth = DimensionUtils.dpToPx(DpConverter.dpToPx(90));
      minTextWidth = DimensionUtils.dpToPx(DpConverter.dpToPx(70));
      buttonHeight = DimensionUtils.dpToPx(DpConverter.dpToPx(32));
      endMargin = DimensionUtils.dpToPx(DpConverter.dpToPx(12));
      bottomMargin = DimensionUtils.dpToPx(DpConverter.dpToPx(8));
      startPadding = DimensionUtils.dpToPx(DpConverter.dpToPx(12));
      verticalPadding = DimensionUtils.dpToPx(DpConverter.dpToPx(14));
      gap = DimensionUtils.dpToPx(DpConverter.dpToPx(12));
      smallGap = DimensionUtils.dpToPx(DpConverter.dpToPx(4));
      horizontalPadding = DimensionUtils.dpToPx(DpConverter.dpToPx(16));
      contentPadding = DimensionUtils.dpToPx(DpConverter.dpToPx(16));
   }
}
