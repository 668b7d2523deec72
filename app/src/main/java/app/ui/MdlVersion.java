/*
 * Ties each MDL version constant to a public int field: NONE is 0 and MDL_VERSION_1 is 1.
 */
package app.ui;

public enum MdlVersion {
    NONE(0),
    MDL_VERSION_1(1);
    
    public int version;

    MdlVersion(int i) {
        this.version = i;
    }
}
