/*
 * Builds a view that stacks an image above an optional label and an optional dot, and shows a
 * border around the image while the cell is selected. The constructor copies its arguments into
 * fields, swapping some for defaults when their mask bits are set, then calls initLayout unless
 * the init flag is true. initLayout nests a vertical LinearLayout inside this FrameLayout; the
 * LinearLayout holds contentLayout (the image container and, later, the border), then the label,
 * then the dot. It ends by forcing the unselected state. updateSelectedState swaps the label
 * colours and ellipsize mode and creates the border through getBorderLayout the first time
 * selection turns on.
 */
package app.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ss.android.ugc.tiktok.lite.R;

public class ImageTextCell extends FrameLayout {
   /**
    * Loaded from textColorSelectedRes in the constructor and applied to the label each time the
    * cell becomes selected.
    */
   public final ColorStateList selectedTextColors;
   public final boolean showLabel;
   public final int textMarginLeft;
   public final int textMarginRight;
   /**
    * Holds the same object as textView; both stay null when showLabel is false or the layout has
    * not been built.
    */
   public View labelView;
   public RoundedImageView4 imageView;
   public TextView textView;
   /**
    * Captured when the label is created and again at each selection, so deselecting restores
    * whatever colours the label had just before it was selected.
    */
   public ColorStateList defaultTextColors;
   public View imageContainer;
   public final int textMarginTop;
   public final int textMarginBottom;
   public final int borderColorRes;
   public final int imgWidth;
   public final int imgHeight;
   /**
    * Last applied selection state; updateSelectedState skips all work when asked for this same
    * state unless forced.
    */
   public boolean selected;
   public final int containerWidth;
   public final boolean enableBorder;
   public View borderView;
   /**
    * Theme attribute that overrides borderColorRes when it resolves; it starts as null and is read
    * only when the border view is first built.
    */
   public Integer borderColorResAttr;
   public final int borderPadding;
   public final int roundRadiusForIcon;

   public final RoundedImageView4 getImageView() {
      return imageView;
   }

   public final View getImageViewContainer() {
      return imageContainer;
   }

   /**
    * Builds the border once, on first call with enableBorder set, and returns the stored view
    * afterwards. It returns null when borders are disabled and nothing was set through
    * setBorderView. Example: imgWidth 100 px, borderWidth 2 dp and borderPadding 4 dp at density 2
    * give 4 and 8 px, so the view is 100 + 16 + 8 = 124 px wide. That matches imgLayoutWidth from
    * initLayout.
    */
   public View getBorderLayout() {
      if (enableBorder && borderView == null) {
         int blankPadding = (int) DisplayUtils.dpToPx(borderWidth, getContext());
         int totalPadding = (int) DisplayUtils.dpToPx(borderPadding, getContext());
         int w = imgWidth + totalPadding * 2 + blankPadding * 2;
         int h = imgHeight + totalPadding * 2 + blankPadding * 2;
         View mBorderView = new View(getContext());
         ViewUtils5.applyLayoutParams(
                 mBorderView,
                 new ViewGroup.LayoutParams(w, h)
         );
         // The resource colour is the fallback; a resolvable borderColorResAttr replaces it.
         int colorInt = getContext().getResources().getColor(borderColorRes);
         Integer borderColorAttr = borderColorResAttr;
         if (borderColorAttr != null) {
            Integer attr = ThemeAttrResolver2.resolveColorAttr(borderColorAttr, getContext());
            if (attr != null) colorInt = attr;
         }
         Drawable borderDrawable;
         if (circle) {
            ImageSource6 shapeDrawable2 = new ImageSource6();
            shapeDrawable2.setShape(GradientDrawable.OVAL);
            // A fill of 0 is fully transparent, so only the stroke ring shows and the image stays
            // visible through the middle.
            shapeDrawable2.setSolidColor(0);
            shapeDrawable2.setStroke(colorInt, blankPadding);
            borderDrawable = shapeDrawable2.build();
         } else {
            ImageSource6 shapeDrawable = new ImageSource6();
            shapeDrawable.setShape(GradientDrawable.RECTANGLE);
            shapeDrawable.setSolidColor(0);
            shapeDrawable.setStroke(colorInt, blankPadding);
            // borderRadius is passed without dp conversion, unlike borderWidth and borderPadding.
            shapeDrawable.setCornerRadius(borderRadius);
            borderDrawable = shapeDrawable.build();
         }
         mBorderView.setBackground(borderDrawable);
         // contentLayout is assigned in initLayout, so this needs the layout built first. Being
         // added after the image container, the border draws on top of it.
         contentLayout.addView(mBorderView);
         borderView = mBorderView;
      }
      return borderView;
   }

   public final int getImgLayoutWidth() {
      return imgLayoutWidth;
   }

   /**
    * initLayout recomputes this field from the border settings, so a value set before initLayout
    * runs is replaced.
    */
   public final void setImgLayoutWidth(int _imgLayoutWidth) {
      imgLayoutWidth = _imgLayoutWidth;
   }

   public final int getImgLayoutHeight() {
      return imgLayoutHeight;
   }

   public final void setImgLayoutHeight(int _imgLayoutHeight) {
      imgLayoutHeight = _imgLayoutHeight;
   }

   public ImageTextCell(
           Context context,
           boolean circle,
           int roundRadius,
           int imgWidth,
           int imgHeight,
           int containerWidth,
           int containerHeight,
           int placeholderRes,
           boolean showLabel,
           int imageMarginTop,
           int imageMarginLeft,
           int textMarginTop,
           int textMarginBottom,
           int textMarginLeft,
           int textMarginRight,
           int textColorSelectedRes,
           boolean singleLine,
           boolean enableBorder,
           int borderWidth,
           int borderColorRes,
           int dotColorRes,
           int dotStrokeWidth,
           int roundRadiusForIcon,
           boolean enableDot,
           boolean matchWidth,
           boolean init,
           int borderPadding,
           int textSize,
           boolean ellipsizeEnd,
           boolean simpleLayoutMode,
           boolean enableExpandBorder,
           int borderRadius,
           int defaultsMask,
           int defaultsMask2
   ) {
      super(context);
      // Each set bit in the masks selects the default value of the matching parameter.
      int mCanvasWidth = (defaultsMask & 0x20) != 0 ? 0 : containerWidth;
      int mCanvasHeight = (defaultsMask & 0x40) != 0 ? 0 : containerHeight;
      int imgMarginTop = (defaultsMask & 0x200) != 0 ? 0 : imageMarginTop;
      int imgMarginLeft = (defaultsMask & 0x400) != 0 ? 0 : imageMarginLeft;
      int txtMarginLeft = (defaultsMask & 0x2000) != 0 ? 0 : textMarginLeft;
      int txtMarginRight = (defaultsMask & 0x4000) != 0 ? 0 : textMarginRight;
      // Bit 0x400000 makes the icon radius fall back to roundRadius, not to zero like the other
      // defaults.
      int mRoundRadiusForIcon = (defaultsMask & 0x400000) != 0 ? roundRadius : roundRadiusForIcon;
      // This default is true, so a set bit 0x800000 turns the dot on regardless of the argument.
      boolean mEnableDot = (defaultsMask & 0x800000) != 0 ? true : enableDot;
      boolean mMatchWidth = (defaultsMask & 0x1000000) != 0 ? false : matchWidth;
      // With the default false, the layout is built at once at the end of the constructor.
      boolean mInit = (defaultsMask & 0x2000000) != 0 ? false : init;
      int mBorderPadding = (defaultsMask & 0x4000000) != 0 ? 0 : borderPadding;
      int mTextSize = (defaultsMask & 0x8000000) != 0 ? 0 : textSize;
      boolean mEllipsizeEnd = (defaultsMask & 0x10000000) != 0 ? false : ellipsizeEnd;
      boolean mSimpleLayoutMode = (defaultsMask & 0x20000000) != 0 ? false : simpleLayoutMode;
      boolean mEnableExpandBorder = (defaultsMask & 0x40000000) != 0 ? false : enableExpandBorder;
      // The border radius is the only value here whose default bit lives in the second mask.
      int mBorderRadius = (defaultsMask2 & 2) != 0 ? 0 : borderRadius;
      this.circle = circle;
      this.roundRadius = roundRadius;
      this.imgWidth = imgWidth;
      this.imgHeight = imgHeight;
      this.containerWidth = mCanvasWidth;
      this.containerHeight = mCanvasHeight;
      this.placeholderRes = placeholderRes;
      this.showLabel = showLabel;
      this.imageMarginTop = imgMarginTop;
      this.imageMarginLeft = imgMarginLeft;
      this.textMarginTop = textMarginTop;
      this.textMarginBottom = textMarginBottom;
      this.textMarginLeft = txtMarginLeft;
      this.textMarginRight = txtMarginRight;
      this.singleLine = singleLine;
      this.enableBorder = enableBorder;
      this.borderWidth = borderWidth;
      this.borderColorRes = borderColorRes;
      this.dotColorRes = dotColorRes;
      this.dotStrokeWidth = dotStrokeWidth;
      this.roundRadiusForIcon = mRoundRadiusForIcon;
      this.enableDot = mEnableDot;
      this.matchWidth = mMatchWidth;
      this.borderPadding = mBorderPadding;
      this.textSize = mTextSize;
      this.ellipsizeEnd = mEllipsizeEnd;
      this.simpleLayoutMode = mSimpleLayoutMode;
      this.enableExpandBorder = mEnableExpandBorder;
      this.enableCellStyle = false;
      this.borderRadius = mBorderRadius;
      this.borderColorResAttr = null;
      this.textColorSelectedAttr = null;
      this.selectedTextColors = getResources().getColorStateList(textColorSelectedRes);
      // Starts as the raw image size; initLayout enlarges it when a border is enabled.
      this.imgLayoutWidth = getImgWidth();
      this.imgLayoutHeight = getImgHeight();
      // With init true no views exist yet: imageView, textView and contentLayout stay null until
      // the caller runs initLayout.
      if (!mInit) {
         initLayout(context);
      }

   }

   /**
    * Centres the column in this FrameLayout; the vertical orientation stacks the image, then the
    * label, then the dot.
    */
   public void setupLinearLayout(LinearLayout linearLayout, boolean matchWidth) {
      FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
              matchWidth ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT,
              ViewGroup.LayoutParams.WRAP_CONTENT);
      layoutParams.gravity = Gravity.CENTER;
      ViewUtils5.applyLinearLayoutParams(linearLayout, layoutParams);
      linearLayout.setOrientation(LinearLayout.VERTICAL);
   }

   public final void initLayout(Context context) {
      int borderWidthPx = (int) DisplayUtils.dpToPx(borderWidth, getContext());
      int borderPaddingPx = (int) DisplayUtils.dpToPx(borderPadding, getContext());
      // Reserves room for the border on both sides, e.g. 100 px image, 4 px padding and 4 px
      // stroke give 100 + 8 + 8 = 116 px; without a border the size stays 100.
      imgLayoutWidth = enableBorder ? imgWidth + borderPaddingPx * 2 + borderWidthPx * 2 : imgWidth;
      imgLayoutHeight = enableBorder ? imgHeight + borderPaddingPx * 2 + borderWidthPx * 2 : imgHeight;
      View container = createImageLayout(context);
      imageContainer = container;
      // Any layout returned by getLayoutId must contain a RoundedImageView4 with this id, or the
      // cast or the later calls fail.
      RoundedImageView4 image = (RoundedImageView4) container.findViewById(R.id.giu);
      ImageHierarchy hierarchy = new HierarchyBuilder(getResources()).build();
      RoundingParams roundingParams = new RoundingParams();
      // The assignment stores the circle flag; a corner radius from roundRadiusForIcon is applied
      // only for non-circular images.
      if (!(roundingParams.circle = circle)) {
         roundingParams.setCornerRadius(roundRadiusForIcon);
      }

      hierarchy.setRoundingParams(roundingParams);
      // Both placeholder slots receive the same cached drawable instance.
      hierarchy.setPlaceholderImage(this.getPlaceHolderDrawableCached(), 1);
      hierarchy.setPlaceholderImage(this.getPlaceHolderDrawableCached(), 5);
      image.setHierarchy(hierarchy);
      imageView = image;
      if (showLabel) {
         TextView label = (TextView) (labelView = createTextView(context));
         if (singleLine) {
            label.setSingleLine();
         }

         // The size is in dip; when the mask selects its default, textSize is 0.
         label.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
         textView = label;
         // Saves the theme's own label colours before any selection, so a first deselect has
         // something to restore.
         defaultTextColors = label.getTextColors();
      }

      LinearLayout baseLayout = new LinearLayout(context);
      setupLinearLayout(baseLayout, matchWidth);
      addView(baseLayout);
      // contentLayout must be set before getBorderLayout can run, since the border is added into
      // it.
      FrameLayout frame = contentLayout = new FrameLayout(context);
      int mImgLayoutWidth = imgLayoutWidth;
      int mImgLayoutHeight = imgLayoutHeight;
      View mImageViewContainer = imageContainer;
      // Sizes contentLayout to the border-enlarged imgLayoutWidth and imgLayoutHeight and centres
      // the image container inside it.
      layoutImage(mImageViewContainer, frame, mImgLayoutWidth, mImgLayoutHeight, matchWidth);
      ViewGroup contentLayout = this.contentLayout;
      View imageInContainer = this.imageContainer;
      // The image goes in first so a border added later is drawn above it.
      contentLayout.addView(imageInContainer);
      // Add this.contentLayout to the base layout.
      baseLayout.addView(this.contentLayout);
      View mLabelView = labelView;
      if (mLabelView != null) {
         // Converts the label's wrap_content params to LinearLayout params so the centring gravity
         // and the dp margins apply.
         LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(mLabelView.getLayoutParams());
         lp.gravity = Gravity.CENTER_HORIZONTAL;
         lp.topMargin = (int) DisplayUtils.dpToPx(textMarginTop, context);
         lp.bottomMargin = (int) DisplayUtils.dpToPx(textMarginBottom, context);
         lp.leftMargin = (int) DisplayUtils.dpToPx(textMarginLeft, context);
         lp.rightMargin = (int) DisplayUtils.dpToPx(textMarginRight, context);
         ViewUtils5.applyLayoutParams(mLabelView, lp);
         baseLayout.addView(mLabelView);
      }

      if (this.enableDot) {

         View dot = this.createDotView(context);
         LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dot.getLayoutParams());
         // The dot goes last in the column, after the label; END moves it to the trailing side.
         lp.gravity = Gravity.TOP | Gravity.END;
         ViewUtils5.applyLayoutParams(dot, lp);

         baseLayout.addView(dot);
         this.dotView = dot;
      }
      // Forcing applies the unselected text styling even though selected is already false. No
      // border is created, since none exists and the state is unselected.
      updateSelectedState(false, true);
      // The dot starts hidden; callers reveal it with setDotVisible(true).
      setDotVisible(false);
   }

   public View createDotView(Context context) {
      // The dot is a fixed 6 dp square; only its colour and stroke width are configurable.
      int v = (int) DisplayUtils.dpToPx(6.0F, context);

      ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(v, v);
      View view = new View(context);
      ViewUtils5.applyLayoutParams(view, lp);
      int colorInt5 = getResources().getColor(dotColorRes);

      ImageSource6 dotDrawable = new ImageSource6();
      dotDrawable.setShape(GradientDrawable.OVAL);
      dotDrawable.setSolidColor(colorInt5);
      dotDrawable.setStroke(colorInt5, (int) DisplayUtils.dpToPx(dotStrokeWidth, context));
      view.setBackground(dotDrawable.build());

      return view;
   }

   public View createImageLayout(Context context) {
      FrameLayout fl = new FrameLayout(context);
      // Inflating without attaching lets the inner view take FrameLayout params from fl before it
      // is added by hand.
      View view = ViewUtils5.inflate(ViewUtils5.layoutInflater(context), getLayoutId(), fl, false);
      // The inner view fills the width; its height wraps when matchWidth is set and otherwise
      // fills the container.
      ViewUtils5.applyLayoutParams(view, new FrameLayout.LayoutParams(-1, matchWidth ? -2 : -1));
      fl.addView(view);

      // Without matchWidth the container is exactly imgWidth by imgHeight px, so inside
      // contentLayout the gap around it is left for the border.
      ViewUtils5.applyContainerLayoutParams(fl,
              matchWidth ? new FrameLayout.LayoutParams(-1, -2) :
                      new FrameLayout.LayoutParams(imgWidth, imgHeight)
      );
      return fl;
   }

   /**
    * Override point for subclasses; the layout must keep the image view that initLayout looks up
    * by id.
    */
   public int getLayoutId() {
      return R.layout.fuq;
   }

   public View createTextView(Context context) {
      FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(-2, -2);
      ToolsTextView view = new ToolsTextView(context, null);
      ViewAttachTracker.track(view);
      view.setLayoutParams(lp);
      view.setGravity(Gravity.CENTER);

      return view;
   }

   /**
    * Not forced, so repeating the current state does nothing.
    */
   public void setCustomSelected(boolean selected) {
      updateSelectedState(selected, false);
   }

   public final void updateSelectedState(boolean selected, boolean force) {
      if (ImageTextCell.this.selected != selected || force) {
         ImageTextCell.this.selected = selected;
         // Setting selection on this FrameLayout passes it down to the child views, which the
         // label's marquee needs in order to scroll.
         setSelected(selected);
         TextView label = ImageTextCell.this.textView;
         textStyle:
         if (label != null) {
            if (selected) {
               // Rereads the colours now, so a colour set on the label while it was unselected is
               // restored on deselect.
               defaultTextColors = label.getTextColors();
               label.setTextColor(selectedTextColors);
               Integer textColorSelectedAttr = ImageTextCell.this.getTextColorSelectedAttr();
               if (textColorSelectedAttr != null) {
                  // A resolvable theme attribute wins over selectedTextColors, replacing the state
                  // list with a single colour.
                  Integer attr = ThemeAttrResolver2.resolveColorAttr(textColorSelectedAttr, label.getContext());
                  if (attr != null) label.setTextColor(attr);
               }

               if (singleLine) {
                  label.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                  // A selected single-line label keeps the marquee by skipping the ellipsize reset
                  // below; every other case clears ellipsize and then reapplies END if
                  // ellipsizeEnd is set.
                  break textStyle;
               }
            } else {
               ColorStateList colors = defaultTextColors;
               if (colors != null) {
                  label.setTextColor(colors);
               }
            }

            label.setEllipsize(null);
            if (ellipsizeEnd) {
               label.setEllipsize(TextUtils.TruncateAt.END);
            }

         }
         // The border is created lazily on the first selection. A deselect before any border
         // exists does nothing here, and with borders disabled getBorderLayout returns null and
         // nothing is toggled.
         if (borderView != null || selected) {
            View mBorderLayout = this.getBorderLayout();
            if (mBorderLayout != null)
               ViewUtils5.setVisibility(selected ? VISIBLE : GONE, mBorderLayout);
         }

      }
   }

   public void layoutImage(View
                                   mSpecializationImageView, FrameLayout
                                   mFlImageContainer, int
                                   mImgLayoutWidth, int
                                   mImgLayoutHeight, boolean
                                   mMatchWidth
   ) {

      // With matchWidth the frame spans the row and wraps its height; otherwise it takes the image
      // layout size, e.g. 124 by 124 px with a border.
      LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
              mMatchWidth ? ViewGroup.LayoutParams.MATCH_PARENT : mImgLayoutWidth,
              mMatchWidth ? ViewGroup.LayoutParams.WRAP_CONTENT : mImgLayoutHeight
      );
      lp.gravity = Gravity.CENTER_HORIZONTAL;
      ViewUtils5.applyContainerLayoutParams(mFlImageContainer, lp);

      // Copying the existing params keeps the container's size and only adds centring, so the
      // border margin is split evenly on each side.
      FrameLayout.LayoutParams newLp = new FrameLayout.LayoutParams(mSpecializationImageView.getLayoutParams());
      newLp.gravity = Gravity.CENTER;
      ViewUtils5.applyLayoutParams(mSpecializationImageView, newLp
      );
   }

   /**
    * Does nothing when no dot exists, either because enableDot is false or because the layout has
    * not been built.
    */
   public void setDotVisible(boolean visible) {
      View view = dotView;
      if (view != null) {
         ViewUtils5.setVisibility(visible ? VISIBLE : GONE, view);
      }
   }

   /**
    * Picks a placeholder. A nonzero placeholderRes gives that drawable tinted with the theme icon
    * colour, or with 0 when the attribute does not resolve. Otherwise it is an oval or a rounded
    * rectangle filled with the theme placeholder colour, falling back to R.color.a0f.
    */
   public final Drawable getPlaceHolderDrawable() {
      int placeholderColor = getResources().getColor(R.color.a0f);
      Integer colorRes = ThemeAttrResolver2.resolveColorAttr(R.attr.adw, getContext());
      if (colorRes != null) {
         placeholderColor = colorRes;
      }

      if (placeholderRes != 0
      ) {
         Drawable mPlaceHolderDrawable = DrawableUtils3.getDrawable(getContext(), placeholderRes);
         Integer iconColorRes = ThemeAttrResolver2.resolveColorAttr(R.attr.ys, getContext());

         return DrawableTinter.tint(mPlaceHolderDrawable, iconColorRes == null ? 0 : iconColorRes);

      } else if (circle) {

         ImageSource6 builtDrawable =
                 new ImageSource6();

         builtDrawable.setShape(GradientDrawable.OVAL);
         builtDrawable.setSolidColor(placeholderColor);
         builtDrawable.setStroke(placeholderColor, 0);
         return builtDrawable.build();
      } else {
         ImageSource6 builtDrawable =

                 new ImageSource6();
         builtDrawable.setShape(GradientDrawable.RECTANGLE);
         builtDrawable.setSolidColor(placeholderColor);
         builtDrawable.setStroke(placeholderColor, 0);
         // This shape uses roundRadius, whereas the image's rounding in initLayout uses
         // roundRadiusForIcon.
         builtDrawable.setCornerRadius(roundRadius);
         return builtDrawable.build();
      }
   }

   /**
    * Null or empty text is ignored, leaving the previous text in place. Text wider than the image,
    * e.g. 140 px against imgWidth 100, is start-aligned when singleLine, so the marquee or
    * ellipsis begins at the left edge. Otherwise it is centred.
    */
   public void setText(CharSequence text) {
      if (text == null || text.length() == 0) {
         return;
      }
      TextView label = textView;
      if (label != null) {
         // The measured width is in pixels and is compared with imgWidth, not with the label's own
         // width.
         int textWidth = (int) label.getPaint().measureText(text, 0, text.length());
         if (textWidth > imgWidth) {
            if (singleLine) {
               label.setGravity(Gravity.START);
            } else {
               label.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
            }
         } else {
            label.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
         }

         label.setText(text);
      }

   }

   public final View getBorderView() {
      return this.borderView;
   }

   public final void setBorderView(View view) {
      this.borderView = view;
   }

   public final int getBorderPadding() {
      return this.borderPadding;
   }

   public final int getImageMarginTop() {
      return this.imageMarginTop;
   }

   public final int getImageMarginLeft() {
      return this.imageMarginLeft;
   }

   public final int getContainerWidth() {
      return this.containerWidth;
   }

   public final int getContainerHeight() {
      return this.containerHeight;
   }

   public final int getImgWidth() {
      return this.imgWidth;
   }

   public final int getImgHeight() {
      return this.imgHeight;
   }

   public final boolean getEnableExpandBorder() {
      return this.enableExpandBorder;
   }

   public final boolean getEnableBorder() {
      return this.enableBorder;
   }

   public final boolean getEnableCellStyle() {
      return this.enableCellStyle;
   }

   public final int getBorderRadius() {
      return this.borderRadius;
   }

   /**
    * Builds the drawable on first use and reuses it; clearing it with
    * setPlaceHolderDrawableCached(null) makes the next call rebuild it.
    */
   public final Drawable getPlaceHolderDrawableCached() {
      if (cachedPlaceHolderDrawable == null) {
         cachedPlaceHolderDrawable = this.getPlaceHolderDrawable();
      }
      return cachedPlaceHolderDrawable;
   }

   /**
    * initLayout reads this cache, so a drawable set before the layout is built becomes the image
    * placeholder.
    */
   public final void setPlaceHolderDrawableCached(Drawable drawable) {
      cachedPlaceHolderDrawable = drawable;
   }

   public final TextView getTextView() {
      return this.textView;
   }

   public final boolean getSimpleLayoutMode() {
      return this.simpleLayoutMode;
   }

   public final View getDotView() {
      return this.dotView;
   }

   public final void setDotView(View view) {
      this.dotView = view;
   }

   public final Integer getTextColorSelectedAttr() {
      return this.textColorSelectedAttr;
   }

   /**
    * Read at each selection, so a change takes effect the next time the cell is selected.
    */
   public final void setTextColorSelectedAttr(Integer attr) {
      this.textColorSelectedAttr = attr;
   }

   public final int getRoundRadius() {
      return this.roundRadius;
   }

   public final Integer getBorderColorResAttr() {
      return this.borderColorResAttr;
   }

   /**
    * Read only when the border is first built; once the border exists, its colour no longer
    * changes.
    */
   public final void setBorderColorResAttr(Integer attr) {
      this.borderColorResAttr = attr;
   }

   public final int getBorderColorRes() {
      return this.borderColorRes;
   }

   public final int getBorderWidth() {
      return this.borderWidth;
   }

   public final int getRoundRadiusForIcon() {
      return this.roundRadiusForIcon;
   }

   /**
    * Each call enables outline clipping on the image and installs a new outline provider before
    * returning it.
    */
   public final RoundedImageView4 getDynamicView() {
      imageView.setClipToOutline(true);
      imageView.setOutlineProvider(new RoundOutlineProvider16(this, 2));
      return imageView;
   }

   public final boolean circle;
   public final int roundRadius;
   public final int containerHeight;
   public final int placeholderRes;
   public final int imageMarginTop;
   public final int imageMarginLeft;
   public final boolean singleLine;
   public int imgLayoutHeight;
   public int imgLayoutWidth;
   public final int borderWidth;
   public final int dotColorRes;
   public final int dotStrokeWidth;
   public final boolean enableDot;
   public final boolean matchWidth;
   public final int textSize;
   public final boolean ellipsizeEnd;
   public final boolean simpleLayoutMode;
   public final boolean enableCellStyle;
   public final int borderRadius;
   public final boolean enableExpandBorder;
   public View dotView;
   public Integer textColorSelectedAttr;
   /**
    * Null until initLayout runs; getBorderLayout adds the border into it.
    */
   public FrameLayout contentLayout;
   public Drawable cachedPlaceHolderDrawable;
}
