/*
 * Gathers need_render for NeedRender. With a null flag, build passes the field name to
 * checkRequired, and throw null then raises NullPointerException, so it never returns a message.
 */
package app.ui;

import com.squareup.wire.Message;

public final class NeedRenderBuilder extends Message.Builder<NeedRender, NeedRenderBuilder> {
  public Boolean value;

  @Override
  public final NeedRender build() {
    Boolean bool = this.value;
    if (bool != null) {
      return new NeedRender(this.value, buildUnknownFields());
    }
    ListUtils15.checkRequired(bool, "need_render");
    throw null;
  }
}
