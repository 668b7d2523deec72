/*
 * Declares the abstract shape of file compliance options: an owner string, two boolean flags, an
 * access purpose and a pair of check hooks. The static initializer fills a builder, checks that
 * every required property is present, and then constructs an implementation with the same owner
 * and purpose.
 */
package app.ui;

public abstract class FileComplianceOptions {

  public static final int NONE = 0;

  public abstract String getFileOwner();

  public abstract boolean hasDifferentDmaOwner();

  public abstract boolean hasSkipChecks();

  public abstract AccessMode getFilePurpose();

  public abstract void beginCheck();

  public abstract void endCheck();

  // Builds the default options: empty owner, read-and-write purpose.
  static {
    FileComplianceOptionsBuilder builder = new FileComplianceOptionsBuilder();
    builder.fileOwner = "";
    // Bit 1 marks the DMA-owner flag as set and bit 2 marks the skip-checks flag, so both together
    // give 3.
    byte flags = builder.flags = (byte) ((byte) (builder.flags | 1) | 2);
    AccessMode filePurpose = AccessMode.READ_AND_WRITE;
    if (filePurpose == null) {
      throw new NullPointerException("Null filePurpose");
    }
    builder.filePurpose = filePurpose;
    // When flags is exactly 3 the report is skipped; any other value lists every unset property in
    // the exception message.
    if (flags != 3) {
      StringBuilder missing = new StringBuilder();
      if (builder.fileOwner == null) {
        missing.append(" fileOwner");
      }
      if ((builder.flags & 1) == 0) {
        missing.append(" hasDifferentDmaOwner");
      }
      if ((builder.flags & 2) == 0) {
        missing.append(" skipChecks");
      }
      if (builder.filePurpose == null) {
        missing.append(" filePurpose");
      }
      throw new IllegalStateException("Missing required properties:".concat(String.valueOf(missing)));
    }
    new FileComplianceOptionsImpl("", filePurpose);
  }
}
