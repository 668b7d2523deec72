/*
 * Pixel layouts a frame may use, including two texture kinds.
 */
package app.ui;

public enum PixelFormat2 {
   Unknown,
   I420,
   NV12,
   NV21,
   Texture2D,
   TextureOes;
}
