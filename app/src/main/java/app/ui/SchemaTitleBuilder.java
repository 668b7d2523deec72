/*
 * Declares the builder type SchemaTitle uses as its Message.Builder partner.
 */
package app.ui;

import com.squareup.wire.Message;

public final class SchemaTitleBuilder extends Message.Builder<SchemaTitle, SchemaTitleBuilder> {

  public SchemaTitleBuilder() {
  }

  @Override
  public SchemaTitle build() {
    return null;
  }
}
