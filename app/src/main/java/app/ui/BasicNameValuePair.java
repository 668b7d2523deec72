/*
 * Holds a query parameter as an immutable name and an optional value. It renders as "name=value",
 * or as just "name" when the value is null.
 */
package app.ui;

import java.util.Objects;

public final class BasicNameValuePair implements QueryParam, Cloneable {

  public final String name;

  public final String value;

  /**
   * The name must be non-null because toString, equals and hashCode all read it. A null value is
   * allowed and means the parameter has no value.
   */
  public BasicNameValuePair(final String name, final String value) {
    if (name == null) {
      throw new IllegalArgumentException("Name may not be null");
    }
    this.name = name;
    this.value = value;
  }

  @Override
  public String getName() {
    return this.name;
  }

  @Override
  public String getValue() {
    return this.value;
  }

  @Override
  public String toString() {
    // Sizes the buffer exactly: name "q" with value "abc" needs 1 + 3 + 1 = 4 characters for
    // "q=abc".
    final int len = this.name.length()
            + (this.value != null ? this.value.length() + 1 : 0);
    final CharArrayBuffer buf = new CharArrayBuffer(len);

    buf.append(this.name);
    if (this.value != null) {
      buf.append("=");
      buf.append(this.value);
    }
    return buf.toString();
  }

  @Override
  public boolean equals(final Object object) {

    if (object == null) {
      return false;
    }
    if (this == object) {
      return true;
    }
    if (object instanceof QueryParam) {
      final BasicNameValuePair that = (BasicNameValuePair) object;
      return this.name.equals(that.name) && Objects.equals(this.value, that.value);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return Objects.hash(this.name, this.value);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

}
