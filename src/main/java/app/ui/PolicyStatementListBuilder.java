/*
 * Builder type filling PolicyStatementList's Message generic signature.
 */
package app.ui;

import com.squareup.wire.Message;

public final class PolicyStatementListBuilder extends Message.Builder<PolicyStatementList, PolicyStatementListBuilder> {
  @Override
  public PolicyStatementList build() {
    return null;
  }
}
