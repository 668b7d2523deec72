/*
 * Converts between the integer index of an aspect-ratio choice and its CropMode, in both
 * directions over indices 0 to 6.
 */
package app.ui;

public final class AspectRatioMapper {

    public static final int DEFAULT_INDEX = 0;

    /**
     * Any index outside 0 to 6 falls back to MODE_3_4, so
     * getAspectRatioIndex(getAspectRatioMode(9)) yields 1, not 9.
     */
    public static CropMode getAspectRatioMode(int index) {
        switch (index) {
            case 0: return CropMode.MODE_9_16;
            case 1: return CropMode.MODE_3_4;
            case 2: return CropMode.MODE_1_1;
            case 3: return CropMode.MODE_4_3;
            case 4: return CropMode.ORIGIN;
            case 5: return CropMode.FREE;
            case 6: return CropMode.MODE_16_9;
            default: return CropMode.MODE_3_4;
        }
    }

    /**
     * Inverse of getAspectRatioMode for every mapped mode, e.g. ORIGIN gives 4; a null cropMode
     * makes the switch throw NullPointerException.
     */
    public static int getAspectRatioIndex(CropMode cropMode) {
        switch (cropMode) {
            case MODE_9_16: return 0;
            case MODE_3_4: return 1;
            case MODE_1_1: return 2;
            case MODE_4_3: return 3;
            case MODE_16_9: return 6;
            case FREE: return 5;
            case ORIGIN: return 4;
            default: return 1;
        }
    }
}
