/*
 * Fills a tag text view from a POI tag item: its text, colors, icons, padding and rounded
 * background. bindTag sets the common text, applies the item's style, then replaces the text for
 * price and opening-time tags, and also restyles chart tags. applyTagStyle$default picks a text
 * color and a background color from the style, falling back to theme attributes, and sizes the
 * start and end icons by whether the item is a chart tag. Tag types are matched by comparing
 * against PoiDetailTagType values.
 */
package app.ui;

import android.content.Context;
import android.text.SpannableString;

import com.ss.android.ugc.aweme.poi.detail.basicinfo.header.PoiTagCell;
import com.ss.android.ugc.aweme.poi.detail.container.model.OpeningTimeInfo;
import com.ss.android.ugc.aweme.poi.detail.container.model.PoiDetailTag;
import com.ss.android.ugc.aweme.poi.detail.container.model.PoiDetailTagContent;
import com.ss.android.ugc.aweme.poi.detail.container.model.PoiDetailTagStyle;
import com.ss.android.ugc.aweme.poi.detail.container.model.PriceInfo;
import com.ss.android.ugc.aweme.poi.detail.container.model.PriceLevel;
import com.ss.android.ugc.tiktok.lite.R;

public final class PoiTagBinder {

  /**
   * True when the tag type equals the chart type's value; both the item and its tag must be
   * non-null.
   */
  public static final boolean isChartTag(PoiTagItem poiTagItem) {
    return poiTagItem.tag.getTagType() == PoiDetailTagType.POI_DETAIL_TAG_TYPE_CHARTS.getValue();
  }

  public final void bindTag(
      final AuthorTextView authorTextView, final PoiTagItem poiTagItem) {
    PoiDetailTagContent tagContent = poiTagItem.tag.getTagContent();
    // The common text is set first, so any tag type not handled below keeps it; a null tag content
    // sets null text.
    authorTextView.setText(tagContent != null ? tagContent.getCommonText() : null);
    // Mask 16 forces the tag argument to null, so the hotel-rating branch there never applies from
    // this call; bit 8 is clear, so the item is kept for icon sizing.
    applyTagStyle$default(
        this,
        authorTextView.getContext(),
        authorTextView,
        poiTagItem.tagStyle,
        poiTagItem,
        null,
        16);
    if (poiTagItem.tag.getTagType()
        == PoiDetailTagType.POI_DETAIL_TAG_TYPE_PRICE.getValue()) {
      PoiDetailTag poiDetailTag = poiTagItem.tag;
      PoiDetailTagContent tagContent2 = poiDetailTag.getTagContent();
      final PriceInfo priceInfo = tagContent2 != null ? tagContent2.getPriceInfo() : null;
      final PriceLevel priceLevel = priceInfo != null ? priceInfo.getPriceLevel() : null;
      if (poiDetailTag.getTagType()
          == PoiDetailTagType.POI_DETAIL_TAG_TYPE_PRICE.getValue()) {
        if (priceInfo != null) {
          // A price range takes precedence over a price number, and setting either one ends the
          // method.
          if (priceInfo.getPriceRange() != null) {
            authorTextView.setText(priceInfo.getPriceRange());
            return;
          }
          if (priceInfo != null && priceInfo.getPriceNum() != null) {
            authorTextView.setText(priceInfo.getPriceNum());
            return;
          }
        }
        // With neither a range nor a number, a price level is drawn as repeated currency symbols;
        // with no level either, the common text set earlier stays.
        if (priceLevel != null) {
          String str = "";
          int i = 0;
          // Appends totalLevel copies of the symbol and stores in i the length right after the
          // actualLevel-th copy. Example: symbol "$", total 4 and actual 2 give "$$$$" with i = 2,
          // so the span covers positions 2 to 4. An actual level of 0 or above the total leaves i
          // at 0, and the span then covers the whole string.
          for (int i2 = 0, totalLevel = priceLevel.getTotalLevel(); i2 < totalLevel; i2++) {
            str = str + priceLevel.getCurrencySymbol();
            if (i2 == priceLevel.getActualLevel() - 1) {
              i = str.length();
            }
          }
          int length = str.length();
          SpannableString spannableString = new SpannableString(str);
          PriceLevelSpan priceLevelSpan = new PriceLevelSpan();
          try {
            spannableString.setSpan(priceLevelSpan, i, length, 17);
          } catch (Throwable e) {
            // The text is shown without the span if it cannot be applied.
          }
          authorTextView.setText(spannableString);
          return;
        }
        return;
      }
      return;
    }
    if (poiTagItem.tag.getTagType()
        == PoiDetailTagType.POI_DETAIL_TAG_TYPE_OPENING_TIME.getValue()) {
      PoiDetailTagContent tagContent3 = poiTagItem.tag.getTagContent();
      OpeningTimeInfo openingTime = tagContent3 != null ? tagContent3.getOpeningTime() : null;
      authorTextView.setText(
          openingTime != null
              ? openingTime.getOpeningTimeText()
              : null);
      // The view is tagged with a fixed key and the value hour_bar; its text is the opening-time
      // text, or null.
      authorTextView.setTag(1706771800, "hour_bar");
      return;
    }
    // Chart tags keep the common text but get 4.5 dp horizontal padding in place of the style's 6
    // dp, no drawable padding, and a fixed Tux font.
    if (isChartTag(poiTagItem)) {
      PoiDetailTagContent tagContent4 = poiTagItem.tag.getTagContent();
      authorTextView.setText(
          tagContent4 != null
              ? tagContent4.getCommonText()
              : null);
      authorTextView.setPadding(
          RoundUtils.roundToInt(DimenConverter.dpToPx(4.5)),
          RoundUtils.roundToInt(DimenConverter.dpToPx(2)),
          RoundUtils.roundToInt(DimenConverter.dpToPx(4.5)),
          RoundUtils.roundToInt(DimenConverter.dpToPx(2)));
      authorTextView.setCompoundDrawablePadding(0);
      authorTextView.setTuxFont(82);
    }
  }

  /**
   * Bits 8 and 16 of the mask null out the item and the tag. When the style is null nothing is
   * changed, so the view keeps its previous icons, colors, padding and background.
   */
  public static void applyTagStyle$default(
      PoiTagBinder poiTagBinder,
      Context context,
      AuthorTextView authorTextView,
      PoiDetailTagStyle poiTagStyle,
      PoiTagItem poiTagItem,
      PoiDetailTag poiDetailTag,
      int mask) {
    if ((mask & 8) != 0) {
      poiTagItem = null;
    }
    if ((mask & 16) != 0) {
      poiDetailTag = null;
    }
    if (poiTagStyle != null) {
      String textColor = poiTagStyle.getTextColor();
      Integer num = null;
      if (textColor != null) {
        num = TagResources.parseColor(context, textColor);
      }
      // The text color is the style's color when present and parseable; otherwise it comes from
      // theme attribute a0t.
      if (num == null) {
        num = ThemeAttrResolver2.resolveColor(R.attr.a0t, context);
      }
      // This text color also tints both icons.
      final Integer num2 = num;
      String startIcon = poiTagStyle.getStartIcon();
      if (startIcon != null) {
        // An icon name that TagResources cannot find clears the start icon, just like a missing
        // name.
        RemoteIcon findIcon = TagResources.findIcon(context, startIcon);
        if (findIcon != null) {
          IconDrawable iconDrawable = new IconDrawable();
          iconDrawable.iconRes = findIcon.iconRes;
          if (poiTagItem != null) {
            // Chart items get a 7 by 14 dp start icon; other items and a null item get 12 by 12
            // dp.
            if (PoiTagCell.Companion.isChartTag(poiTagItem)) {
              iconDrawable.width = RoundUtils.roundToInt(DimenConverter.dpToPx(7));
              iconDrawable.height = RoundUtils.roundToInt(DimenConverter.dpToPx(14));
            } else {
              iconDrawable.width = RoundUtils.roundToInt(DimenConverter.dpToPx(12));
              iconDrawable.height = RoundUtils.roundToInt(DimenConverter.dpToPx(12));
            }
          } else {
            iconDrawable.width = RoundUtils.roundToInt(DimenConverter.dpToPx(12));
            iconDrawable.height = RoundUtils.roundToInt(DimenConverter.dpToPx(12));
          }
          iconDrawable.color = num2;
          authorTextView.setStartIcon(iconDrawable);
          // When the end icon is also set, its 2 dp drawable padding below overwrites this 2.5 dp.
          authorTextView.setCompoundDrawablePadding(RoundUtils.roundToInt(DimenConverter.dpToPx(2.5)));
        } else {
          authorTextView.setStartIcon(null);
        }
      } else {
        authorTextView.setStartIcon(null);
      }
      String endIcon = poiTagStyle.getEndIcon();
      if (endIcon != null) {
        RemoteIcon findIcon2 = TagResources.findIcon(context, endIcon);
        if (findIcon2 != null) {
          IconDrawable iconDrawable2 = new IconDrawable();
          iconDrawable2.iconRes = findIcon2.iconRes;
          if (poiTagItem != null) {
            // End icons are 12.53 dp square, or 7 by 14 dp for chart items.
            if (PoiTagCell.Companion.isChartTag(poiTagItem)) {
              iconDrawable2.width = RoundUtils.roundToInt(DimenConverter.dpToPx(7));
              iconDrawable2.height = RoundUtils.roundToInt(DimenConverter.dpToPx(14));
            } else {
              iconDrawable2.width = RoundUtils.roundToInt(DimenConverter.dpToPx(12.53));
              iconDrawable2.height = RoundUtils.roundToInt(DimenConverter.dpToPx(12.53));
            }
          } else {
            iconDrawable2.width = RoundUtils.roundToInt(DimenConverter.dpToPx(12.53));
            iconDrawable2.height = RoundUtils.roundToInt(DimenConverter.dpToPx(12.53));
          }
          iconDrawable2.color = num2;
          authorTextView.setEndIcon(iconDrawable2);
          authorTextView.setCompoundDrawablePadding(RoundUtils.roundToInt(DimenConverter.dpToPx(2)));
        } else {
          authorTextView.setEndIcon(null);
        }
      } else {
        authorTextView.setEndIcon(null);
      }
      // If no color was resolved, 0 is passed as the text color.
      authorTextView.setTextColor(num2 != null ? num2.intValue() : 0);
      // The default padding is 6 dp horizontal and 2 dp vertical; the hotel-rating case below
      // narrows the horizontal padding to 4 dp.
      authorTextView.setPadding(
          RoundUtils.roundToInt(DimenConverter.dpToPx(6)),
          RoundUtils.roundToInt(DimenConverter.dpToPx(2)),
          RoundUtils.roundToInt(DimenConverter.dpToPx(6)),
          RoundUtils.roundToInt(DimenConverter.dpToPx(2)));

      Boolean bool=Boolean.FALSE;
      // Only a hotel-rating tag whose tag style is 6 sets the flag; the same test chooses the
      // background color below.
      if(poiDetailTag!=null){

          int tagType=poiDetailTag.getTagType();
          if(tagType==PoiDetailTagType.POI_DETAIL_TAG_TYPE_HOTEL_RATING.getValue()&&poiDetailTag.getTagStyle()==6){
            bool=Boolean.TRUE;
          }
      }

      if (bool) {
        authorTextView.setPadding(
            RoundUtils.roundToInt(DimenConverter.dpToPx(4)),
            RoundUtils.roundToInt(DimenConverter.dpToPx(2)),
            RoundUtils.roundToInt(DimenConverter.dpToPx(4)),
            RoundUtils.roundToInt(DimenConverter.dpToPx(2)));
      }
      // The background is theme attribute tu in that hotel-rating case. Otherwise it is the parsed
      // style background, falling back to attribute zc when that value is absent or cannot be
      // parsed. num is reused here, while the text color stays in num2.
      if (poiDetailTag != null
          && poiDetailTag.getTagType()
          == PoiDetailTagType.POI_DETAIL_TAG_TYPE_HOTEL_RATING.getValue()
          && poiDetailTag.getTagStyle() == 6) {
        num = ThemeAttrResolver2.resolveColor(R.attr.tu, context);
      } else {
        String backgroundColor = poiTagStyle.getBackgroundColor();
        if (backgroundColor != null) {
          num = TagResources.parseColor(context, backgroundColor);
          if (num == null) {
            num = ThemeAttrResolver2.resolveColor(R.attr.zc, context);
          }
        } else {
          num = ThemeAttrResolver2.resolveColor(R.attr.zc, context);
        }
      }
      // Rounded background with a 4 dp radius, rounded to whole pixels before being stored as a
      // float.
      RoundRectDrawableBuilder drawableBuilder = new RoundRectDrawableBuilder();
      drawableBuilder.color = num;
      drawableBuilder.cornerRadius = (float) RoundUtils.roundToInt(DimenConverter.dpToPx(4));
      authorTextView.setBackground(drawableBuilder.build(context));
    }
  }
}
