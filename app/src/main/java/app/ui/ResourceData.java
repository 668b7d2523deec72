/*
 * Holds a loaded resource in one of three forms; BundleResponseMapper sets exactly one of them.
 */
package app.ui;

import com.zenlafen.tasm.TemplateBundle;

import java.nio.ByteBuffer;

public final class ResourceData {
  public byte[] bytes;
  public ByteBuffer byteBuffer;
  public TemplateBundle templateBundle;
}
