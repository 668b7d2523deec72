/*
 * Enumerates six source kinds and converts each one to the matching LinkMicDslSource2 constant or
 * to an integer code from 0 (Origin) to 5 (Sei).
 */
package app.ui;

public enum LinkMicDslSource {
    Origin,
    Gecko,
    GeckoCdn,
    Cache,
    Local,
    Sei;

    public static final LinkMicDslSourceCompanion Companion = new LinkMicDslSourceCompanion();

    public final LinkMicDslSource2 into() {
        switch (this) {
            case Origin:
                return LinkMicDslSource2.VAR_LINK_MIC_DSL_SOURCE_ORIGIN;
            case Gecko:
                return LinkMicDslSource2.VAR_LINK_MIC_DSL_SOURCE_GECKO;
            case GeckoCdn:
                return LinkMicDslSource2.VAR_LINK_MIC_DSL_SOURCE_GECKO_CDN;
            case Cache:
                return LinkMicDslSource2.VAR_LINK_MIC_DSL_SOURCE_CACHE;
            case Local:
                return LinkMicDslSource2.VAR_LINK_MIC_DSL_SOURCE_LOCAL;
            case Sei:
                return LinkMicDslSource2.VAR_LINK_MIC_DSL_SOURCE_SEI;
        }
        // Unreachable while every constant has a case; a new constant without one throws here.
        throw new NoWhenBranchException();
    }

    /**
     * Fixed literal codes that do not depend on ordinal(); for example, Cache returns 3 and
     * GeckoCdn returns 2.
     */
    public final int intoInt() {
        switch (this) {
            case Origin:
                return 0;
            case Gecko:
                return 1;
            case GeckoCdn:
                return 2;
            case Cache:
                return 3;
            case Local:
                return 4;
            case Sei:
                return 5;
        }
        throw new NoWhenBranchException();
    }
}
