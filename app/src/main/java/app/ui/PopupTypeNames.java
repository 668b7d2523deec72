/*
 * Turns an integer popup type code into a readable type name through a chain of equality checks,
 * returning "Unknown" for any code it does not list.
 */
package app.ui;

public final class PopupTypeNames {
    public static final int DEFAULT_VALUE = 0;

    public static String typeName(int typeInt) {
        // Two codes share one name, so both 1 and 17 produce "Bubble".
        if (typeInt == 1 || typeInt == 17) {
            return "Bubble";
        }
        if (typeInt == 2) {
            return "RedDot";
        }
        if (typeInt == 4) {
            return "PlatformCapsule";
        }
        if (typeInt == 5) {
            return "UserCapsule";
        }
        if (typeInt == 6) {
            return "AlienationCapsule";
        }
        if (typeInt == 7) {
            return "SidePushCardA";
        }
        if (typeInt == 8) {
            return "SidePushCardB";
        }
        if (typeInt == 9) {
            return "UserPanel";
        }
        if (typeInt == 10) {
            return "Panel";
        }
        if (typeInt == 11) {
            return "HorizontalPushCard";
        }
        if (typeInt == 12) {
            return "EcommerceGuideTips";
        }
        if (typeInt == 14) {
            return "MarketingCapsule";
        }
        if (typeInt == 16) {
            return "ToolbarTips";
        }
        // Codes with no branch, such as 0, 3, 13, 15, 18 or any negative value, end here.
        return "Unknown";
    }
}
