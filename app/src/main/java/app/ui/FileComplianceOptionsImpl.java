/*
 * Holds an owner and a purpose, always reports both flags as false, and leaves the check hooks
 * empty; equality and hashing compare against any FileComplianceOptions.
 */
package app.ui;

/** Immutable options holding a file owner and a file purpose. */
public final class FileComplianceOptionsImpl extends FileComplianceOptions {

  public final String fileOwner;
  public final AccessMode filePurpose;

  /**
   * Both arguments must be non-null, because equals and hashCode call methods on these fields.
   */
  public FileComplianceOptionsImpl(String fileOwner, AccessMode filePurpose) {
    this.fileOwner = fileOwner;
    this.filePurpose = filePurpose;
  }

  @Override
  public void beginCheck() {
  }

  @Override
  public void endCheck() {
  }

  @Override
  public String getFileOwner() {
    return fileOwner;
  }

  @Override
  public boolean hasDifferentDmaOwner() {
    return false;
  }

  @Override
  public boolean hasSkipChecks() {
    return false;
  }

  @Override
  public AccessMode getFilePurpose() {
    return filePurpose;
  }

  @Override
  public String toString() {
    // Both flags always print as false and the two resolver entries always print as null.
    return "FileComplianceOptions{"
        + "fileOwner="
        + fileOwner
        + ", "
        + "hasDifferentDmaOwner="
        + false
        + ", "
        + "skipChecks="
        + false
        + ", "
        + "dataForwardingNotAllowedResolver="
        + null
        + ", "
        + "multipleProductIdGroupsResolver="
        + null
        + ", "
        + "filePurpose="
        + filePurpose
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any FileComplianceOptions subtype, and matches only when both of the other object's
    // flags are false.
    if (o instanceof FileComplianceOptions) {
      FileComplianceOptions that = (FileComplianceOptions) o;
      if ((this.fileOwner.equals(that.getFileOwner()))
          && (!that.hasDifferentDmaOwner())
          && (!that.hasSkipChecks())) {
        // The other object's check hooks run after the owner and flag tests pass and before the
        // purposes are compared.
        that.beginCheck();
        that.endCheck();
        if (this.filePurpose.equals(that.getFilePurpose())) {
          return true;
        }
      }
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes six terms using multiplier 1000003 and XOR, where 1237 is the hash of Boolean false;
    // the two zero terms sit where toString puts the null resolvers.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= fileOwner.hashCode();
    h$ *= 1000003;
    h$ ^= (false ? 1231 : 1237);
    h$ *= 1000003;
    h$ ^= (false ? 1231 : 1237);
    h$ *= 1000003;
    h$ ^= 0;
    h$ *= 1000003;
    h$ ^= 0;
    h$ *= 1000003;
    h$ ^= filePurpose.hashCode();
    return h$;
  }
}
