/*
 * Builds LayoutModelResponse from a LayoutModel2 ret plus any collected unknown fields, refusing
 * to build while ret is null.
 */
package app.ui;

import com.squareup.wire.Message;

public final class RetWrapperBuilder extends Message.Builder<LayoutModelResponse, RetWrapperBuilder> {
  public LayoutModel2 ret;

  @Override
  public LayoutModelResponse build() {
    if (ret == null) {
      // missingRequiredFields throws for the absent field
      ListUtils15.missingRequiredFields(ret, "ret");
      throw null;
    }
    return new LayoutModelResponse(ret, buildUnknownFields());
  }
}
