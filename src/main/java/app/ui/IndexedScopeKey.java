/*
 * Adds an index to a scope key; equals and hashCode ignore it.
 */
package app.ui;

import androidx.annotation.NonNull;

/**
 * 带索引的作用域键。
 *
 */
public final class IndexedScopeKey extends PdpScopedKey {

  /** 索引值 */
  public final int index;

  public IndexedScopeKey(@NonNull ScopeType source, @NonNull RoleType role, int index) {
    super(source, role);
    this.index = index;
  }
}
