/*
 * Describes a background as a type number, a nested GradientStops and two strings. On the wire,
 * background_type is tag 1, gradient_img_data tag 2, background_img_url tag 3 and
 * background_gecko_id tag 4.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class BackgroundStyle2 extends Message<BackgroundStyle2, BackgroundStyleBuilder> {
   public static final ProtoAdapter<BackgroundStyle2> ADAPTER = new BackgroundStyleAdapter();

   public String background_img_url;

   public String background_gecko_id;

   public Integer background_type;

   public GradientStops gradient_img_data;

   public final Builder newBuilder() {
      return this.builder();
   }

   public BackgroundStyle2() {
      super(ADAPTER, ByteString.EMPTY);
   }

   public BackgroundStyleBuilder builder() {
      return null;
   }
}
