/*
 * Key fixed at scope NONE and role SELLER; it equals any key with both.
 */
package app.ui;

public final class DefaultScopeKey extends PdpScopedKey {

  public DefaultScopeKey() {
    super(ScopeType.NONE, RoleType.SELLER);
  }
}
