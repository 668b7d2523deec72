/*
 * Growable char array that collects appended strings and turns its first length characters into a
 * String.
 */
package app.ui;

public final class CharArrayBuffer {

  public char[] buffer;

  public int length;

  @Override
  public String toString() {
    return new String(buffer, 0, length);
  }

  public CharArrayBuffer(final int capacity) {
    if (capacity < 0) {
      throw new IllegalArgumentException("Buffer capacity may not be negative");
    }
    buffer = new char[capacity];
  }

  public void append(String str) {
    char[] temp;
    str = (str == null) ? "null" : str;
    int strLength = str.length();
    int newLength = length + strLength;
    if (newLength > buffer.length) {
      // Grows to twice the old capacity or to the needed length, whichever is larger: capacity 4
      // holding 3 chars plus "ab" grows to 8.
      temp = new char[Math.max(buffer.length << 1, newLength)];
      System.arraycopy(buffer, 0, temp, 0, length);
      buffer = temp;
    }
    str.getChars(0, strLength, buffer, length);
    length = newLength;
  }
}
