/*
 * Immutable key made of two fields. Subclasses only fix one field or add fields that play no part
 * in equality.
 */
package app.ui;

import androidx.annotation.NonNull;

/**
 * 作用域键基类。
 *
 * <p>由 "作用域 + 角色" 共同确定键的相等性。</p>
 *
 */
public abstract class PdpScopedKey {

  /** 作用域类型 */
  @NonNull
  public final ScopeType source;

  /** 角色类型 */
  @NonNull
  public final RoleType role;

  public PdpScopedKey(@NonNull ScopeType source, @NonNull RoleType role) {
    this.source = source;
    this.role = role;
  }

  @Override
  public int hashCode() {
    // Adds the two hashes onto 31; for example, hashes 4 and 7 give 42. Swapping which field holds
    // which hash gives the same sum.
    int result = 31;
    result = result + source.hashCode();
    result = result + role.hashCode();
    return result;
  }

  @Override
  public boolean equals(Object obj) {
    // Classes are not compared, so a SellerScopeKey and an IndexedScopeKey with the same scope and
    // role are equal.
    if (!(obj instanceof PdpScopedKey)) {
      return false;
    }
    PdpScopedKey other = (PdpScopedKey) obj;
    return other != null && other.source == this.source && other.role == this.role;
  }
}
