/*
 * Holds a byte array as a local source that loads as itself and reports the array length as its
 * size.
 */
package app.ui;

public final class ByteArrayProvider extends LocalSource<byte[]> {
  public ByteArrayProvider(byte[] bytes) {
    super(bytes, byte[].class);
  }

  @Override
  public final LocalSource<byte[]> load(GeckoRequest request) {
    return this;
  }

  @Override
  public final void recycle() {
  }

  @Override
  public final String toString() {
    return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("ByteArray, length ").append(this.value.length));
  }

  @Override
  public final Integer getSize() {
    return this.value.length;
  }
}
