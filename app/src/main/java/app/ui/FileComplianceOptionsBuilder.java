/*
 * Mutable public fields that collect option values, with bits of flags recording which booleans
 * were set.
 */
package app.ui;

public final class FileComplianceOptionsBuilder extends BuilderBase {

  public byte flags;

  public String fileOwner;

  public AccessMode filePurpose;
}
