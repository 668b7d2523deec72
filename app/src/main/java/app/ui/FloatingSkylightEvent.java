package app.ui;

/**
 * The only reported property is a fixed visible=false, so every instance prints and hashes
 * identically.
 */
public final class FloatingSkylightEvent {
  @Override // java.lang.Object
  public final int hashCode() {
    // Every instance hashes the constant false, which keeps hashCode consistent with equals.
    return ViewUtils2.hashBoolean(false);
  }

  @Override // java.lang.Object
  public final String toString() {
    StringBuilder sb = StringBuilderPool.acquire();
    sb.append("FloatingSkylightEvent(visible=");
    sb.append(false);
    sb.append(')');
    return StringBuilderPool.release(sb);
  }

  @Override // java.lang.Object
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof FloatingSkylightEvent)) {
      return false;
    }
    // The only property is always false, so all instances are equal.
    return true;
  }
}
