/*
 * Three permit kinds with two conversions: intoInt gives a fixed integer code, and into gives the
 * matching MultiGuestPermitType constant.
 */
package app.ui;

public enum GuestPermitType {
    PermitTypeUnknown,
    PermitTypeOneClickMicro,
    PermitTypeOneClickCapsule;

    /**
     * The codes are written out for each case rather than taken from ordinal(), so they stay 0, 1
     * and 2 even if the constants are reordered; for example, PermitTypeOneClickCapsule gives 2.
     */
    public final int intoInt() {
        switch (this) {
            case PermitTypeUnknown:
                return 0;
            case PermitTypeOneClickMicro:
                return 1;
            case PermitTypeOneClickCapsule:
                return 2;
            default:
                // Only a constant that has no case above reaches this line, and it throws
                // NoWhenBranchException.
                throw new NoWhenBranchException();
        }
    }

    public final MultiGuestPermitType into() {
        switch (this) {
            case PermitTypeUnknown:
                return MultiGuestPermitType.VAR_MULTI_GUEST_PERMIT_TYPE_PERMIT_TYPE_UNKNOWN;
            case PermitTypeOneClickMicro:
                return MultiGuestPermitType.VAR_MULTI_GUEST_PERMIT_TYPE_PERMIT_TYPE_ONE_CLICK_MICRO;
            case PermitTypeOneClickCapsule:
                return MultiGuestPermitType.VAR_MULTI_GUEST_PERMIT_TYPE_PERMIT_TYPE_ONE_CLICK_CAPSULE;
            default:
                throw new NoWhenBranchException();
        }
    }

    public static final GuestPermitTypeCompanionHolder Companion = new GuestPermitTypeCompanionHolder();
}
