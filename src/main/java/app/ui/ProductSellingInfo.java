/*
 * Protobuf message for a product's selling information: text fields, two CouponColor values, int32
 * codes, and nested TemplateText2, CountdownInfo, Icon3 and PopUpEnvelope messages at tags 1 to
 * 14. The static ADAPTER sizes and decodes it, and every field stays null until its tag is read.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class ProductSellingInfo extends Message<ProductSellingInfo, ProductSellingInfoBuilder> {
  public Icon3 icon;

  public String title;

  public CouponColor background_color;

  public String description;

  public String button_type;

  public CouponColor label_color;

  public Integer position;

  public TemplateText2 selling_point_data;

  public String da_info;

  public CountdownInfo selling_point_countdown;

  public Integer style;

  public Integer tag_type;

  public Integer product_badge_type;

  public PopUpEnvelope lockup_badge_ui;

  public static final ProtoAdapter<ProductSellingInfo> ADAPTER = new ProductSellingInfoAdapter();

  public ProductSellingInfo() {
    super(ADAPTER, ByteString.EMPTY);
  }

  @Override
  public ProductSellingInfoBuilder newBuilder() {
    return null;
  }
}
