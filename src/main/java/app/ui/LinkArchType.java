/*
 * App-side enum of link arch types. into converts each constant to an ArchType constant, and
 * intoInt converts it to a plain number: Unknown 0, Inner 1 and Cross 2, in declaration order.
 */
package app.ui;

import org.jetbrains.annotations.NotNull;

public enum LinkArchType {
    Unknown,
    Inner,
    Cross;

    @NotNull
    public static final LinkArchTypeCompanion Companion = new LinkArchTypeCompanion();

    @NotNull
    public final ArchType into() {
        switch (this) {
            case Unknown:{
                return ArchType.VAR_LINK_ARCH_TYPE_UNKNOWN;
            }
            case Inner:{
                return ArchType.VAR_LINK_ARCH_TYPE_INNER;
            }
            case Cross:{
                return ArchType.VAR_LINK_ARCH_TYPE_CROSS;
            }
            default:{
                throw new NoWhenBranchException();
            }
        }
    }

    /**
     * These are the same numbers as ordinal(). An added constant needs a new case here and in
     * into(), or it reaches the throwing default.
     */
    public final int intoInt() {
        switch (this) {
            case Unknown:{
                return 0;
            }
            case Inner:{
                return 1;
            }
            case Cross:{
                return 2;
            }
            default:{
                throw new NoWhenBranchException();
            }
        }
    }
}
