/*
 * Holds a decoded protobuf label message with style, text, light and dark images, label type and
 * its text, and a style config string. Each field stays null when it is absent from the input.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class LabelInfo2 extends Message<LabelInfo2, LabelInfoBuilder> {
  public static final ProtoAdapter<LabelInfo2> ADAPTER = new LabelInfoAdapter2();

  public Integer style;

  public String text;


  /**
   * 标签icon链接
   */
  public ImageInfo3 image;


  /**
   * 标签类型
   */
  public Integer label_type;


  /**
   * 标签配置
   */
  public String label_style_config;

  public String label_type_text;


  /**
   * 图标暗黑 链接
   */
  public ImageInfo3 dark_image;

  public LabelInfo2() {
    super(ADAPTER, ByteString.EMPTY);
  }

  @Override
  public LabelInfoBuilder newBuilder() {
    return null;
  }
}
