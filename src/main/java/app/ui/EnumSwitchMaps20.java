/*
 * Builds seven lookup tables that turn enum ordinals into small case numbers starting at 1, so
 * switch statements over these formatting enums can index an array. Each table is sized to its
 * enum's value count at run time, so a constant that is not assigned stays 0. Every assignment
 * sits in its own try block that swallows NoSuchFieldError, so a constant missing from the enum at
 * run time leaves its slot 0 instead of failing class initialization.
 */
package app.ui;

public final class EnumSwitchMaps20 {

  public static final int[] currencySignStyleMap;
  public static final int[] currencyDisplayMap;
  public static final int[] unitWidthMap;
  public static final int[] signDisplayMap;
  public static final int[] displayLengthMap;
  public static final int[] notationStyleMap;
  public static final int[] numberStyleMap;

  static {
    // One local array is reused for all seven tables: it is filled, stored in its final field, and
    // only then replaced by a new array for the next enum. Moving a reassignment ahead of its
    // store would lose a table.
    int[] map = new int[CurrencySignStyle.values().length];;
    try {
      // Example: if ACCOUNTING has ordinal 0, currencySignStyleMap[0] becomes 1, and a switch
      // reads case 1 for it.
      map[CurrencySignStyle.ACCOUNTING.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
      /* suppressed */
    }

    try {
      map[CurrencySignStyle.STANDARD.ordinal()] = 2;
    } catch (NoSuchFieldError e) {
      /* suppressed */
    }

    currencySignStyleMap = map;
    // CurrencyDisplay is numbered SYMBOL=1, NARROWSYMBOL=2, CODE=3, NAME=4 here, while
    // SymbolStyleSwitchMap numbers the same enum differently, so each switch must read the table
    // it was written against.
    map = new int[CurrencyDisplay.values().length];;
    try {
      map[CurrencyDisplay.SYMBOL.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
      /* suppressed */
    }

    try {
      map[CurrencyDisplay.NARROWSYMBOL.ordinal()] = 2;
    } catch (NoSuchFieldError e) {
      /* suppressed */
    }

    try {
      map[CurrencyDisplay.CODE.ordinal()] = 3;
    } catch (NoSuchFieldError e) {
      /* suppressed */
    }

    try {
      map[CurrencyDisplay.NAME.ordinal()] = 4;
    } catch (NoSuchFieldError e) {
      /* suppressed */
    }

    currencyDisplayMap = map;
    map = new int[UnitWidth.values().length];;
    try {
      map[UnitWidth.SHORT.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
      /* suppressed */
    }

    try {
      map[UnitWidth.NARROW.ordinal()] = 2;
    } catch (NoSuchFieldError e) {
      /* suppressed */
    }

    try {
      map[UnitWidth.LONG.ordinal()] = 3;
    } catch (NoSuchFieldError e) {
      /* suppressed */
    }

    unitWidthMap = map;
    // SignDisplay gets AUTO through EXCEPTZERO as 1 to 4; PolicySwitchMap keeps its own separate
    // numbering for this enum.
    map = new int[SignDisplay.values().length];;
    try {
      map[SignDisplay.AUTO.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
      /* suppressed */
    }

    try {
      map[SignDisplay.ALWAYS.ordinal()] = 2;
    } catch (NoSuchFieldError e) {
      /* suppressed */
    }

    try {
      map[SignDisplay.NEVER.ordinal()] = 3;
    } catch (NoSuchFieldError e) {
      /* suppressed */
    }

    try {
      map[SignDisplay.EXCEPTZERO.ordinal()] = 4;
    } catch (NoSuchFieldError e) {
      /* suppressed */
    }

    signDisplayMap = map;
    map = new int[DisplayLength.values().length];;
    try {
      map[DisplayLength.SHORT.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
      /* suppressed */
    }

    try {
      map[DisplayLength.LONG.ordinal()] = 2;
    } catch (NoSuchFieldError e) {
      /* suppressed */
    }

    displayLengthMap = map;
    map = new int[NotationStyle.values().length];;
    try {
      map[NotationStyle.STANDARD.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
      /* suppressed */
    }

    try {
      map[NotationStyle.SCIENTIFIC.ordinal()] = 2;
    } catch (NoSuchFieldError e) {
      /* suppressed */
    }

    try {
      map[NotationStyle.ENGINEERING.ordinal()] = 3;
    } catch (NoSuchFieldError e) {
      /* suppressed */
    }

    try {
      map[NotationStyle.COMPACT.ordinal()] = 4;
    } catch (NoSuchFieldError e) {
      /* suppressed */
    }

    notationStyleMap = map;
    map = new int[NumberStyle.values().length];;
    try {
      map[NumberStyle.DECIMAL.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
      /* suppressed */
    }

    try {
      map[NumberStyle.PERCENT.ordinal()] = 2;
    } catch (NoSuchFieldError e) {
      /* suppressed */
    }

    try {
      map[NumberStyle.CURRENCY.ordinal()] = 3;
    } catch (NoSuchFieldError e) {
      /* suppressed */
    }

    try {
      map[NumberStyle.UNIT.ordinal()] = 4;
    } catch (NoSuchFieldError e) {
      /* suppressed */
    }

    numberStyleMap = map;
  }
}
