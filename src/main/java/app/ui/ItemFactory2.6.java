/*
 * Turns an integer into a newly built CachedDrawable that wraps one of the numbered Item classes,
 * or into null when nothing matches. createItemByRange is the entry point for raw values. It
 * subtracts a fixed base, divides the difference by 500 to pick one of six block methods, and
 * passes the unchanged difference on. createItem is the block-5 method: it maps each code from
 * 2500 to 2930 to its own Item class, and some codes also pass a string resource id as a third
 * constructor argument. Neither method reads or writes a field, so there is no shared state or
 * call order, and every lookup builds new objects.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

// Holds the lookup table for codes 2500 to 2930 and the range dispatcher. The other ranges are
// served by these members, declared in other sections of this class:
//   public static CachedDrawable createMenuItem(int i)
//   public static CachedDrawable createItem2(int i)
//   public static CachedDrawable createItem3(int i)
//   public static CachedDrawable createItem4(int i)
//   public static CachedDrawable createItem5(int i)
public final class ItemFactory2 {

    /**
     * Expects the offset already computed by createItemByRange, not the raw value. A raw value
     * lies far above 2930 and falls to the default null. The 431 consecutive codes from 2500
     * through 2930 each have their own case, so each of them yields a non-null result and every
     * other int yields null. That includes 2931 to 2999, which createItemByRange still routes here
     * because they share quotient 5. Each call runs one constructor for the matched Item class and
     * one for CachedDrawable, so two calls with the same code return distinct objects.
     */
    public static CachedDrawable createItem(int code) {
        // Every case returns directly, so no case falls through into the next. Adding a code means
        // adding one case line with its own return, and a duplicate case label is a compile error
        // in Java. Case labels are the codes themselves, not positions in a list.
        switch (code) {
            // Two-argument form: the new Item instance plus a boolean flag, with no string id.
            // createItemByRange(2130774469) gives offset 2130774469 - 2130771969 = 2500 and
            // quotient 5, and lands here, building a new Item2500 wrapped with false.
            case 2500: return new CachedDrawable(new Item2500(), false);
            case 2501: return new CachedDrawable(new Item2501(), false);
            // Three-argument form: the R.string constant is an int, and Integer.valueOf boxes it,
            // so the constructor receives an Integer object as its third argument. Codes without a
            // string id, such as 2500 and 2501, use the two-argument form instead.
            case 2502: return new CachedDrawable(new Item2502(), false, Integer.valueOf(R.string.bso));
            case 2503: return new CachedDrawable(new Item2503(), false);
            case 2504: return new CachedDrawable(new Item2504(), false);
            case 2505: return new CachedDrawable(new Item2505(), false);
            case 2506: return new CachedDrawable(new Item2506(), false, Integer.valueOf(R.string.bsp));
            case 2507: return new CachedDrawable(new Item2507(), false, Integer.valueOf(R.string.bsq));
            case 2508: return new CachedDrawable(new Item2508(), false);
            case 2509: return new CachedDrawable(new Item2509(), false);
            case 2510: return new CachedDrawable(new Item2510(), false, Integer.valueOf(R.string.bsr));
            case 2511: return new CachedDrawable(new Item2511(), false, Integer.valueOf(R.string.bss));
            case 2512: return new CachedDrawable(new Item2512(), false, Integer.valueOf(R.string.bst));
            case 2513: return new CachedDrawable(new Item2513(), false);
            case 2514: return new CachedDrawable(new Item2514(), false, Integer.valueOf(R.string.bsu));
            case 2515: return new CachedDrawable(new Item2515(), false);
            case 2516: return new CachedDrawable(new Item2516(), false);
            case 2517: return new CachedDrawable(new Item2517(), false);
            case 2518: return new CachedDrawable(new Item2518(), false, Integer.valueOf(R.string.bsv));
            case 2519: return new CachedDrawable(new Item2519(), false);
            case 2520: return new CachedDrawable(new Item2520(), false);
            case 2521: return new CachedDrawable(new Item2521(), false);
            case 2522: return new CachedDrawable(new Item2522(), false);
            case 2523: return new CachedDrawable(new Item2523(), false);
            case 2524: return new CachedDrawable(new Item2524(), false);
            case 2525: return new CachedDrawable(new Item2525(), false, Integer.valueOf(R.string.bsw));
            case 2526: return new CachedDrawable(new Item2526(), false);
            case 2527: return new CachedDrawable(new Item2527(), false, Integer.valueOf(R.string.bsx));
            case 2528: return new CachedDrawable(new Item2528(), false);
            case 2529: return new CachedDrawable(new Item2529(), false);
            case 2530: return new CachedDrawable(new Item2530(), false);
            case 2531: return new CachedDrawable(new Item2531(), false);
            case 2532: return new CachedDrawable(new Item2532(), false);
            case 2533: return new CachedDrawable(new Item2533(), false);
            case 2534: return new CachedDrawable(new Item2534(), false);
            case 2535: return new CachedDrawable(new Item2535(), false, Integer.valueOf(R.string.bsy));
            case 2536: return new CachedDrawable(new Item2536(), false, Integer.valueOf(R.string.bsz));
            case 2537: return new CachedDrawable(new Item2537(), false, Integer.valueOf(R.string.bt0));
            case 2538: return new CachedDrawable(new Item2538(), false);
            case 2539: return new CachedDrawable(new Item2539(), false);
            case 2540: return new CachedDrawable(new Item2540(), false);
            case 2541: return new CachedDrawable(new Item2541(), false);
            case 2542: return new CachedDrawable(new Item2542(), false, Integer.valueOf(R.string.bt1));
            case 2543: return new CachedDrawable(new Item2543(), false);
            case 2544: return new CachedDrawable(new Item2544(), false, Integer.valueOf(R.string.bt2));
            case 2545: return new CachedDrawable(new Item2545(), false, Integer.valueOf(R.string.bt3));
            case 2546: return new CachedDrawable(new Item2546(), false, Integer.valueOf(R.string.bt4));
            case 2547: return new CachedDrawable(new Item2547(), false, Integer.valueOf(R.string.bt5));
            case 2548: return new CachedDrawable(new Item2548(), false);
            case 2549: return new CachedDrawable(new Item2549(), false);
            case 2550: return new CachedDrawable(new Item2550(), false);
            case 2551: return new CachedDrawable(new Item2551(), false);
            case 2552: return new CachedDrawable(new Item2552(), false);
            case 2553: return new CachedDrawable(new Item2553(), false);
            case 2554: return new CachedDrawable(new Item2554(), false);
            case 2555: return new CachedDrawable(new Item2555(), false, Integer.valueOf(R.string.bt6));
            case 2556: return new CachedDrawable(new Item2556(), false);
            case 2557: return new CachedDrawable(new Item2557(), false);
            case 2558: return new CachedDrawable(new Item2558(), false, Integer.valueOf(R.string.bt7));
            case 2559: return new CachedDrawable(new Item2559(), false, Integer.valueOf(R.string.bt8));
            case 2560: return new CachedDrawable(new Item2560(), false, Integer.valueOf(R.string.bt9));
            // 2561 and 2562 are the first codes in this block to pass true as the second argument.
            // The codes that pass true in this switch are 2561, 2562, 2588 to 2591, 2593, 2594,
            // 2608, 2832 and 2833. Every one of them uses the two-argument form, so none pairs
            // true with a string id.
            case 2561: return new CachedDrawable(new Item2561(), true);
            case 2562: return new CachedDrawable(new Item2562(), true);
            case 2563: return new CachedDrawable(new Item2563(), false);
            case 2564: return new CachedDrawable(new Item2564(), false);
            case 2565: return new CachedDrawable(new Item2565(), false, Integer.valueOf(R.string.bt_));
            case 2566: return new CachedDrawable(new Item2566(), false, Integer.valueOf(R.string.bta));
            case 2567: return new CachedDrawable(new Item2567(), false, Integer.valueOf(R.string.btb));
            case 2568: return new CachedDrawable(new Item2568(), false);
            case 2569: return new CachedDrawable(new Item2569(), false, Integer.valueOf(R.string.btc));
            case 2570: return new CachedDrawable(new Item2570(), false, Integer.valueOf(R.string.btd));
            case 2571: return new CachedDrawable(new Item2571(), false, Integer.valueOf(R.string.bte));
            case 2572: return new CachedDrawable(new Item2572(), false, Integer.valueOf(R.string.btf));
            case 2573: return new CachedDrawable(new Item2573(), false);
            case 2574: return new CachedDrawable(new Item2574(), false);
            case 2575: return new CachedDrawable(new Item2575(), false);
            case 2576: return new CachedDrawable(new Item2576(), false);
            case 2577: return new CachedDrawable(new Item2577(), false, Integer.valueOf(R.string.btg));
            case 2578: return new CachedDrawable(new Item2578(), false);
            case 2579: return new CachedDrawable(new Item2579(), false);
            case 2580: return new CachedDrawable(new Item2580(), false);
            case 2581: return new CachedDrawable(new Item2581(), false, Integer.valueOf(R.string.bth));
            case 2582: return new CachedDrawable(new Item2582(), false);
            case 2583: return new CachedDrawable(new Item2583(), false);
            case 2584: return new CachedDrawable(new Item2584(), false);
            case 2585: return new CachedDrawable(new Item2585(), false);
            case 2586: return new CachedDrawable(new Item2586(), false);
            case 2587: return new CachedDrawable(new Item2587(), false, Integer.valueOf(R.string.bti));
            // 2588 through 2591 pass true as a run.
            case 2588: return new CachedDrawable(new Item2588(), true);
            case 2589: return new CachedDrawable(new Item2589(), true);
            case 2590: return new CachedDrawable(new Item2590(), true);
            case 2591: return new CachedDrawable(new Item2591(), true);
            // 2592 passes false although its neighbours 2588 to 2591 and 2593 to 2594 pass true.
            // Each case sets its flag on its own, and nothing in the switch derives the flag from
            // the code's position.
            case 2592: return new CachedDrawable(new Item2592(), false);
            case 2593: return new CachedDrawable(new Item2593(), true);
            case 2594: return new CachedDrawable(new Item2594(), true);
            case 2595: return new CachedDrawable(new Item2595(), false);
            case 2596: return new CachedDrawable(new Item2596(), false);
            case 2597: return new CachedDrawable(new Item2597(), false, Integer.valueOf(R.string.btj));
            case 2598: return new CachedDrawable(new Item2598(), false, Integer.valueOf(R.string.btk));
            case 2599: return new CachedDrawable(new Item2599(), false, Integer.valueOf(R.string.btl));
            // Worked trace: createItemByRange(2130774569) gives offset 2600, 2600 / 500 = 5, and
            // createItem(2600) builds a new Item2600 with false and a boxed string id.
            case 2600: return new CachedDrawable(new Item2600(), false, Integer.valueOf(R.string.btm));
            case 2601: return new CachedDrawable(new Item2601(), false);
            case 2602: return new CachedDrawable(new Item2602(), false, Integer.valueOf(R.string.btn));
            case 2603: return new CachedDrawable(new Item2603(), false);
            case 2604: return new CachedDrawable(new Item2604(), false);
            case 2605: return new CachedDrawable(new Item2605(), false);
            case 2606: return new CachedDrawable(new Item2606(), false);
            case 2607: return new CachedDrawable(new Item2607(), false);
            // 2608 is the only code between 2595 and 2831 that passes true.
            case 2608: return new CachedDrawable(new Item2608(), true);
            case 2609: return new CachedDrawable(new Item2609(), false);
            case 2610: return new CachedDrawable(new Item2610(), false, Integer.valueOf(R.string.bto));
            case 2611: return new CachedDrawable(new Item2611(), false, Integer.valueOf(R.string.btp));
            case 2612: return new CachedDrawable(new Item2612(), false, Integer.valueOf(R.string.btq));
            case 2613: return new CachedDrawable(new Item2613(), false);
            case 2614: return new CachedDrawable(new Item2614(), false);
            case 2615: return new CachedDrawable(new Item2615(), false);
            case 2616: return new CachedDrawable(new Item2616(), false, Integer.valueOf(R.string.btr));
            case 2617: return new CachedDrawable(new Item2617(), false, Integer.valueOf(R.string.bts));
            case 2618: return new CachedDrawable(new Item2618(), false, Integer.valueOf(R.string.btt));
            case 2619: return new CachedDrawable(new Item2619(), false, Integer.valueOf(R.string.btu));
            case 2620: return new CachedDrawable(new Item2620(), false, Integer.valueOf(R.string.btv));
            case 2621: return new CachedDrawable(new Item2621(), false, Integer.valueOf(R.string.btw));
            case 2622: return new CachedDrawable(new Item2622(), false);
            case 2623: return new CachedDrawable(new Item2623(), false);
            case 2624: return new CachedDrawable(new Item2624(), false);
            case 2625: return new CachedDrawable(new Item2625(), false);
            case 2626: return new CachedDrawable(new Item2626(), false);
            case 2627: return new CachedDrawable(new Item2627(), false);
            case 2628: return new CachedDrawable(new Item2628(), false, Integer.valueOf(R.string.btx));
            case 2629: return new CachedDrawable(new Item2629(), false, Integer.valueOf(R.string.bty));
            case 2630: return new CachedDrawable(new Item2630(), false);
            case 2631: return new CachedDrawable(new Item2631(), false);
            case 2632: return new CachedDrawable(new Item2632(), false);
            case 2633: return new CachedDrawable(new Item2633(), false, Integer.valueOf(R.string.btz));
            case 2634: return new CachedDrawable(new Item2634(), false, Integer.valueOf(R.string.bu0));
            case 2635: return new CachedDrawable(new Item2635(), false, Integer.valueOf(R.string.bu1));
            case 2636: return new CachedDrawable(new Item2636(), false, Integer.valueOf(R.string.bu2));
            case 2637: return new CachedDrawable(new Item2637(), false);
            case 2638: return new CachedDrawable(new Item2638(), false, Integer.valueOf(R.string.bu3));
            case 2639: return new CachedDrawable(new Item2639(), false, Integer.valueOf(R.string.bu4));
            case 2640: return new CachedDrawable(new Item2640(), false, Integer.valueOf(R.string.bu5));
            case 2641: return new CachedDrawable(new Item2641(), false);
            case 2642: return new CachedDrawable(new Item2642(), false, Integer.valueOf(R.string.bu6));
            case 2643: return new CachedDrawable(new Item2643(), false, Integer.valueOf(R.string.bu7));
            case 2644: return new CachedDrawable(new Item2644(), false, Integer.valueOf(R.string.bu8));
            case 2645: return new CachedDrawable(new Item2645(), false);
            case 2646: return new CachedDrawable(new Item2646(), false);
            case 2647: return new CachedDrawable(new Item2647(), false, Integer.valueOf(R.string.bu9));
            case 2648: return new CachedDrawable(new Item2648(), false);
            case 2649: return new CachedDrawable(new Item2649(), false);
            case 2650: return new CachedDrawable(new Item2650(), false);
            case 2651: return new CachedDrawable(new Item2651(), false);
            case 2652: return new CachedDrawable(new Item2652(), false, Integer.valueOf(R.string.bu_));
            case 2653: return new CachedDrawable(new Item2653(), false);
            case 2654: return new CachedDrawable(new Item2654(), false);
            case 2655: return new CachedDrawable(new Item2655(), false);
            case 2656: return new CachedDrawable(new Item2656(), false, Integer.valueOf(R.string.bua));
            case 2657: return new CachedDrawable(new Item2657(), false, Integer.valueOf(R.string.bub));
            case 2658: return new CachedDrawable(new Item2658(), false, Integer.valueOf(R.string.buc));
            case 2659: return new CachedDrawable(new Item2659(), false);
            case 2660: return new CachedDrawable(new Item2660(), false, Integer.valueOf(R.string.bud));
            case 2661: return new CachedDrawable(new Item2661(), false);
            case 2662: return new CachedDrawable(new Item2662(), false);
            case 2663: return new CachedDrawable(new Item2663(), false);
            case 2664: return new CachedDrawable(new Item2664(), false);
            case 2665: return new CachedDrawable(new Item2665(), false);
            case 2666: return new CachedDrawable(new Item2666(), false);
            case 2667: return new CachedDrawable(new Item2667(), false, Integer.valueOf(R.string.bue));
            case 2668: return new CachedDrawable(new Item2668(), false, Integer.valueOf(R.string.buf));
            case 2669: return new CachedDrawable(new Item2669(), false, Integer.valueOf(R.string.bug));
            case 2670: return new CachedDrawable(new Item2670(), false, Integer.valueOf(R.string.buh));
            case 2671: return new CachedDrawable(new Item2671(), false, Integer.valueOf(R.string.bui));
            // From 2667 through 2682, every code carries a string id. That is sixteen consecutive
            // cases, the longest such run in this switch.
            case 2672: return new CachedDrawable(new Item2672(), false, Integer.valueOf(R.string.buj));
            case 2673: return new CachedDrawable(new Item2673(), false, Integer.valueOf(R.string.buk));
            case 2674: return new CachedDrawable(new Item2674(), false, Integer.valueOf(R.string.bul));
            case 2675: return new CachedDrawable(new Item2675(), false, Integer.valueOf(R.string.bum));
            case 2676: return new CachedDrawable(new Item2676(), false, Integer.valueOf(R.string.bun));
            case 2677: return new CachedDrawable(new Item2677(), false, Integer.valueOf(R.string.buo));
            case 2678: return new CachedDrawable(new Item2678(), false, Integer.valueOf(R.string.bup));
            case 2679: return new CachedDrawable(new Item2679(), false, Integer.valueOf(R.string.buq));
            case 2680: return new CachedDrawable(new Item2680(), false, Integer.valueOf(R.string.bur));
            case 2681: return new CachedDrawable(new Item2681(), false, Integer.valueOf(R.string.bus));
            case 2682: return new CachedDrawable(new Item2682(), false, Integer.valueOf(R.string.but));
            case 2683: return new CachedDrawable(new Item2683(), false);
            case 2684: return new CachedDrawable(new Item2684(), false);
            case 2685: return new CachedDrawable(new Item2685(), false);
            case 2686: return new CachedDrawable(new Item2686(), false);
            case 2687: return new CachedDrawable(new Item2687(), false);
            case 2688: return new CachedDrawable(new Item2688(), false);
            case 2689: return new CachedDrawable(new Item2689(), false, Integer.valueOf(R.string.buu));
            case 2690: return new CachedDrawable(new Item2690(), false, Integer.valueOf(R.string.buv));
            case 2691: return new CachedDrawable(new Item2691(), false, Integer.valueOf(R.string.buw));
            case 2692: return new CachedDrawable(new Item2692(), false, Integer.valueOf(R.string.bux));
            case 2693: return new CachedDrawable(new Item2693(), false, Integer.valueOf(R.string.buy));
            case 2694: return new CachedDrawable(new Item2694(), false);
            case 2695: return new CachedDrawable(new Item2695(), false);
            case 2696: return new CachedDrawable(new Item2696(), false);
            case 2697: return new CachedDrawable(new Item2697(), false, Integer.valueOf(R.string.buz));
            case 2698: return new CachedDrawable(new Item2698(), false, Integer.valueOf(R.string.bv0));
            case 2699: return new CachedDrawable(new Item2699(), false, Integer.valueOf(R.string.bv1));
            case 2700: return new CachedDrawable(new Item2700(), false, Integer.valueOf(R.string.bv2));
            case 2701: return new CachedDrawable(new Item2701(), false, Integer.valueOf(R.string.bv3));
            case 2702: return new CachedDrawable(new Item2702(), false);
            case 2703: return new CachedDrawable(new Item2703(), false);
            case 2704: return new CachedDrawable(new Item2704(), false);
            case 2705: return new CachedDrawable(new Item2705(), false);
            case 2706: return new CachedDrawable(new Item2706(), false);
            case 2707: return new CachedDrawable(new Item2707(), false);
            case 2708: return new CachedDrawable(new Item2708(), false);
            case 2709: return new CachedDrawable(new Item2709(), false);
            case 2710: return new CachedDrawable(new Item2710(), false);
            case 2711: return new CachedDrawable(new Item2711(), false, Integer.valueOf(R.string.bv4));
            case 2712: return new CachedDrawable(new Item2712(), false);
            case 2713: return new CachedDrawable(new Item2713(), false);
            case 2714: return new CachedDrawable(new Item2714(), false, Integer.valueOf(R.string.bv5));
            case 2715: return new CachedDrawable(new Item2715(), false, Integer.valueOf(R.string.bv6));
            case 2716: return new CachedDrawable(new Item2716(), false);
            case 2717: return new CachedDrawable(new Item2717(), false);
            case 2718: return new CachedDrawable(new Item2718(), false);
            case 2719: return new CachedDrawable(new Item2719(), false);
            case 2720: return new CachedDrawable(new Item2720(), false);
            case 2721: return new CachedDrawable(new Item2721(), false, Integer.valueOf(R.string.bv7));
            case 2722: return new CachedDrawable(new Item2722(), false);
            case 2723: return new CachedDrawable(new Item2723(), false);
            case 2724: return new CachedDrawable(new Item2724(), false);
            case 2725: return new CachedDrawable(new Item2725(), false, Integer.valueOf(R.string.bv8));
            case 2726: return new CachedDrawable(new Item2726(), false);
            case 2727: return new CachedDrawable(new Item2727(), false, Integer.valueOf(R.string.bv9));
            case 2728: return new CachedDrawable(new Item2728(), false);
            case 2729: return new CachedDrawable(new Item2729(), false, Integer.valueOf(R.string.bv_));
            case 2730: return new CachedDrawable(new Item2730(), false, Integer.valueOf(R.string.bva));
            case 2731: return new CachedDrawable(new Item2731(), false, Integer.valueOf(R.string.bvb));
            case 2732: return new CachedDrawable(new Item2732(), false, Integer.valueOf(R.string.bvc));
            case 2733: return new CachedDrawable(new Item2733(), false, Integer.valueOf(R.string.bvd));
            case 2734: return new CachedDrawable(new Item2734(), false, Integer.valueOf(R.string.bve));
            case 2735: return new CachedDrawable(new Item2735(), false, Integer.valueOf(R.string.bvf));
            case 2736: return new CachedDrawable(new Item2736(), false);
            case 2737: return new CachedDrawable(new Item2737(), false);
            case 2738: return new CachedDrawable(new Item2738(), false, Integer.valueOf(R.string.bvg));
            case 2739: return new CachedDrawable(new Item2739(), false, Integer.valueOf(R.string.bvh));
            case 2740: return new CachedDrawable(new Item2740(), false, Integer.valueOf(R.string.bvi));
            case 2741: return new CachedDrawable(new Item2741(), false);
            case 2742: return new CachedDrawable(new Item2742(), false);
            case 2743: return new CachedDrawable(new Item2743(), false, Integer.valueOf(R.string.bvj));
            case 2744: return new CachedDrawable(new Item2744(), false, Integer.valueOf(R.string.bvk));
            case 2745: return new CachedDrawable(new Item2745(), false);
            case 2746: return new CachedDrawable(new Item2746(), false);
            case 2747: return new CachedDrawable(new Item2747(), false);
            case 2748: return new CachedDrawable(new Item2748(), false, Integer.valueOf(R.string.bvl));
            case 2749: return new CachedDrawable(new Item2749(), false);
            case 2750: return new CachedDrawable(new Item2750(), false, Integer.valueOf(R.string.bvm));
            case 2751: return new CachedDrawable(new Item2751(), false);
            case 2752: return new CachedDrawable(new Item2752(), false);
            case 2753: return new CachedDrawable(new Item2753(), false, Integer.valueOf(R.string.bvn));
            case 2754: return new CachedDrawable(new Item2754(), false);
            case 2755: return new CachedDrawable(new Item2755(), false, Integer.valueOf(R.string.bvo));
            case 2756: return new CachedDrawable(new Item2756(), false);
            case 2757: return new CachedDrawable(new Item2757(), false, Integer.valueOf(R.string.bvp));
            case 2758: return new CachedDrawable(new Item2758(), false, Integer.valueOf(R.string.bvq));
            case 2759: return new CachedDrawable(new Item2759(), false);
            case 2760: return new CachedDrawable(new Item2760(), false);
            case 2761: return new CachedDrawable(new Item2761(), false, Integer.valueOf(R.string.bvr));
            case 2762: return new CachedDrawable(new Item2762(), false);
            case 2763: return new CachedDrawable(new Item2763(), false);
            case 2764: return new CachedDrawable(new Item2764(), false);
            case 2765: return new CachedDrawable(new Item2765(), false);
            case 2766: return new CachedDrawable(new Item2766(), false);
            case 2767: return new CachedDrawable(new Item2767(), false, Integer.valueOf(R.string.bvs));
            case 2768: return new CachedDrawable(new Item2768(), false, Integer.valueOf(R.string.bvt));
            case 2769: return new CachedDrawable(new Item2769(), false, Integer.valueOf(R.string.bvu));
            case 2770: return new CachedDrawable(new Item2770(), false, Integer.valueOf(R.string.bvv));
            case 2771: return new CachedDrawable(new Item2771(), false, Integer.valueOf(R.string.bvw));
            case 2772: return new CachedDrawable(new Item2772(), false, Integer.valueOf(R.string.bvx));
            case 2773: return new CachedDrawable(new Item2773(), false, Integer.valueOf(R.string.bvy));
            case 2774: return new CachedDrawable(new Item2774(), false, Integer.valueOf(R.string.bvz));
            case 2775: return new CachedDrawable(new Item2775(), false, Integer.valueOf(R.string.bw0));
            case 2776: return new CachedDrawable(new Item2776(), false);
            case 2777: return new CachedDrawable(new Item2777(), false);
            case 2778: return new CachedDrawable(new Item2778(), false);
            case 2779: return new CachedDrawable(new Item2779(), false, Integer.valueOf(R.string.bw1));
            case 2780: return new CachedDrawable(new Item2780(), false);
            case 2781: return new CachedDrawable(new Item2781(), false);
            case 2782: return new CachedDrawable(new Item2782(), false);
            case 2783: return new CachedDrawable(new Item2783(), false);
            case 2784: return new CachedDrawable(new Item2784(), false);
            case 2785: return new CachedDrawable(new Item2785(), false, Integer.valueOf(R.string.bw2));
            case 2786: return new CachedDrawable(new Item2786(), false, Integer.valueOf(R.string.bw3));
            case 2787: return new CachedDrawable(new Item2787(), false, Integer.valueOf(R.string.bw4));
            case 2788: return new CachedDrawable(new Item2788(), false);
            case 2789: return new CachedDrawable(new Item2789(), false, Integer.valueOf(R.string.bw5));
            case 2790: return new CachedDrawable(new Item2790(), false, Integer.valueOf(R.string.bw6));
            case 2791: return new CachedDrawable(new Item2791(), false);
            case 2792: return new CachedDrawable(new Item2792(), false);
            case 2793: return new CachedDrawable(new Item2793(), false);
            case 2794: return new CachedDrawable(new Item2794(), false);
            case 2795: return new CachedDrawable(new Item2795(), false);
            case 2796: return new CachedDrawable(new Item2796(), false, Integer.valueOf(R.string.bw7));
            case 2797: return new CachedDrawable(new Item2797(), false);
            case 2798: return new CachedDrawable(new Item2798(), false);
            case 2799: return new CachedDrawable(new Item2799(), false);
            // Worked trace: createItemByRange(2130774769) gives offset 2800 and quotient 5, and
            // ends here with a new Item2800 in the two-argument form.
            case 2800: return new CachedDrawable(new Item2800(), false);
            case 2801: return new CachedDrawable(new Item2801(), false);
            case 2802: return new CachedDrawable(new Item2802(), false, Integer.valueOf(R.string.bw8));
            case 2803: return new CachedDrawable(new Item2803(), false);
            case 2804: return new CachedDrawable(new Item2804(), false);
            case 2805: return new CachedDrawable(new Item2805(), false);
            case 2806: return new CachedDrawable(new Item2806(), false);
            case 2807: return new CachedDrawable(new Item2807(), false);
            case 2808: return new CachedDrawable(new Item2808(), false);
            case 2809: return new CachedDrawable(new Item2809(), false, Integer.valueOf(R.string.bw9));
            case 2810: return new CachedDrawable(new Item2810(), false, Integer.valueOf(R.string.bw_));
            case 2811: return new CachedDrawable(new Item2811(), false);
            case 2812: return new CachedDrawable(new Item2812(), false);
            case 2813: return new CachedDrawable(new Item2813(), false);
            case 2814: return new CachedDrawable(new Item2814(), false);
            case 2815: return new CachedDrawable(new Item2815(), false);
            case 2816: return new CachedDrawable(new Item2816(), false);
            case 2817: return new CachedDrawable(new Item2817(), false, Integer.valueOf(R.string.bwa));
            case 2818: return new CachedDrawable(new Item2818(), false);
            case 2819: return new CachedDrawable(new Item2819(), false);
            case 2820: return new CachedDrawable(new Item2820(), false);
            case 2821: return new CachedDrawable(new Item2821(), false, Integer.valueOf(R.string.bwb));
            case 2822: return new CachedDrawable(new Item2822(), false, Integer.valueOf(R.string.bwc));
            case 2823: return new CachedDrawable(new Item2823(), false);
            case 2824: return new CachedDrawable(new Item2824(), false);
            case 2825: return new CachedDrawable(new Item2825(), false, Integer.valueOf(R.string.bwd));
            case 2826: return new CachedDrawable(new Item2826(), false);
            case 2827: return new CachedDrawable(new Item2827(), false);
            case 2828: return new CachedDrawable(new Item2828(), false);
            case 2829: return new CachedDrawable(new Item2829(), false);
            case 2830: return new CachedDrawable(new Item2830(), false);
            case 2831: return new CachedDrawable(new Item2831(), false);
            // 2832 and 2833 are the last codes to pass true. From 2834 through 2930, every case
            // passes false.
            case 2832: return new CachedDrawable(new Item2832(), true);
            case 2833: return new CachedDrawable(new Item2833(), true);
            case 2834: return new CachedDrawable(new Item2834(), false);
            case 2835: return new CachedDrawable(new Item2835(), false);
            case 2836: return new CachedDrawable(new Item2836(), false, Integer.valueOf(R.string.bwe));
            case 2837: return new CachedDrawable(new Item2837(), false);
            case 2838: return new CachedDrawable(new Item2838(), false, Integer.valueOf(R.string.bwf));
            case 2839: return new CachedDrawable(new Item2839(), false, Integer.valueOf(R.string.bwg));
            case 2840: return new CachedDrawable(new Item2840(), false, Integer.valueOf(R.string.bwh));
            case 2841: return new CachedDrawable(new Item2841(), false);
            case 2842: return new CachedDrawable(new Item2842(), false);
            case 2843: return new CachedDrawable(new Item2843(), false, Integer.valueOf(R.string.bwi));
            case 2844: return new CachedDrawable(new Item2844(), false);
            case 2845: return new CachedDrawable(new Item2845(), false);
            case 2846: return new CachedDrawable(new Item2846(), false);
            case 2847: return new CachedDrawable(new Item2847(), false, Integer.valueOf(R.string.bwj));
            case 2848: return new CachedDrawable(new Item2848(), false, Integer.valueOf(R.string.bwk));
            case 2849: return new CachedDrawable(new Item2849(), false);
            case 2850: return new CachedDrawable(new Item2850(), false);
            case 2851: return new CachedDrawable(new Item2851(), false);
            case 2852: return new CachedDrawable(new Item2852(), false);
            case 2853: return new CachedDrawable(new Item2853(), false);
            case 2854: return new CachedDrawable(new Item2854(), false);
            case 2855: return new CachedDrawable(new Item2855(), false);
            case 2856: return new CachedDrawable(new Item2856(), false, Integer.valueOf(R.string.bwl));
            case 2857: return new CachedDrawable(new Item2857(), false, Integer.valueOf(R.string.bwm));
            case 2858: return new CachedDrawable(new Item2858(), false, Integer.valueOf(R.string.bwn));
            case 2859: return new CachedDrawable(new Item2859(), false, Integer.valueOf(R.string.bwo));
            case 2860: return new CachedDrawable(new Item2860(), false, Integer.valueOf(R.string.bwp));
            case 2861: return new CachedDrawable(new Item2861(), false);
            case 2862: return new CachedDrawable(new Item2862(), false, Integer.valueOf(R.string.bwq));
            case 2863: return new CachedDrawable(new Item2863(), false, Integer.valueOf(R.string.bwr));
            case 2864: return new CachedDrawable(new Item2864(), false, Integer.valueOf(R.string.bws));
            case 2865: return new CachedDrawable(new Item2865(), false);
            case 2866: return new CachedDrawable(new Item2866(), false);
            case 2867: return new CachedDrawable(new Item2867(), false, Integer.valueOf(R.string.bwt));
            // From 2868 through 2889, every code uses the two-argument form with false. The next
            // string id appears at 2890.
            case 2868: return new CachedDrawable(new Item2868(), false);
            case 2869: return new CachedDrawable(new Item2869(), false);
            case 2870: return new CachedDrawable(new Item2870(), false);
            case 2871: return new CachedDrawable(new Item2871(), false);
            case 2872: return new CachedDrawable(new Item2872(), false);
            case 2873: return new CachedDrawable(new Item2873(), false);
            case 2874: return new CachedDrawable(new Item2874(), false);
            case 2875: return new CachedDrawable(new Item2875(), false);
            case 2876: return new CachedDrawable(new Item2876(), false);
            case 2877: return new CachedDrawable(new Item2877(), false);
            case 2878: return new CachedDrawable(new Item2878(), false);
            case 2879: return new CachedDrawable(new Item2879(), false);
            case 2880: return new CachedDrawable(new Item2880(), false);
            case 2881: return new CachedDrawable(new Item2881(), false);
            case 2882: return new CachedDrawable(new Item2882(), false);
            case 2883: return new CachedDrawable(new Item2883(), false);
            case 2884: return new CachedDrawable(new Item2884(), false);
            case 2885: return new CachedDrawable(new Item2885(), false);
            case 2886: return new CachedDrawable(new Item2886(), false);
            case 2887: return new CachedDrawable(new Item2887(), false);
            case 2888: return new CachedDrawable(new Item2888(), false);
            case 2889: return new CachedDrawable(new Item2889(), false);
            case 2890: return new CachedDrawable(new Item2890(), false, Integer.valueOf(R.string.bwy));
            case 2891: return new CachedDrawable(new Item2891(), false);
            case 2892: return new CachedDrawable(new Item2892(), false);
            case 2893: return new CachedDrawable(new Item2893(), false, Integer.valueOf(R.string.bwz));
            case 2894: return new CachedDrawable(new Item2894(), false);
            case 2895: return new CachedDrawable(new Item2895(), false);
            case 2896: return new CachedDrawable(new Item2896(), false);
            case 2897: return new CachedDrawable(new Item2897(), false);
            case 2898: return new CachedDrawable(new Item2898(), false);
            case 2899: return new CachedDrawable(new Item2899(), false);
            case 2900: return new CachedDrawable(new Item2900(), false);
            case 2901: return new CachedDrawable(new Item2901(), false, Integer.valueOf(R.string.bx0));
            case 2902: return new CachedDrawable(new Item2902(), false);
            case 2903: return new CachedDrawable(new Item2903(), false);
            case 2904: return new CachedDrawable(new Item2904(), false);
            case 2905: return new CachedDrawable(new Item2905(), false, Integer.valueOf(R.string.bx1));
            case 2906: return new CachedDrawable(new Item2906(), false, Integer.valueOf(R.string.bx2));
            case 2907: return new CachedDrawable(new Item2907(), false, Integer.valueOf(R.string.bx3));
            case 2908: return new CachedDrawable(new Item2908(), false);
            case 2909: return new CachedDrawable(new Item2909(), false, Integer.valueOf(R.string.bx4));
            case 2910: return new CachedDrawable(new Item2910(), false);
            case 2911: return new CachedDrawable(new Item2911(), false, Integer.valueOf(R.string.bx5));
            case 2912: return new CachedDrawable(new Item2912(), false);
            case 2913: return new CachedDrawable(new Item2913(), false, Integer.valueOf(R.string.bx6));
            case 2914: return new CachedDrawable(new Item2914(), false, Integer.valueOf(R.string.bx7));
            case 2915: return new CachedDrawable(new Item2915(), false, Integer.valueOf(R.string.bx8));
            case 2916: return new CachedDrawable(new Item2916(), false);
            case 2917: return new CachedDrawable(new Item2917(), false);
            case 2918: return new CachedDrawable(new Item2918(), false);
            case 2919: return new CachedDrawable(new Item2919(), false);
            case 2920: return new CachedDrawable(new Item2920(), false, Integer.valueOf(R.string.bx9));
            case 2921: return new CachedDrawable(new Item2921(), false, Integer.valueOf(R.string.bx_));
            case 2922: return new CachedDrawable(new Item2922(), false, Integer.valueOf(R.string.bxa));
            case 2923: return new CachedDrawable(new Item2923(), false, Integer.valueOf(R.string.bxb));
            case 2924: return new CachedDrawable(new Item2924(), false, Integer.valueOf(R.string.bxc));
            case 2925: return new CachedDrawable(new Item2925(), false);
            case 2926: return new CachedDrawable(new Item2926(), false, Integer.valueOf(R.string.bxd));
            case 2927: return new CachedDrawable(new Item2927(), false);
            case 2928: return new CachedDrawable(new Item2928(), false);
            case 2929: return new CachedDrawable(new Item2929(), false, Integer.valueOf(R.string.bxe));
            // 2930 is the highest code handled here. createItemByRange can still pass 2931 to
            // 2999, because those offsets also divide to 5, and they reach the default below.
            case 2930: return new CachedDrawable(new Item2930(), false, Integer.valueOf(R.string.bxf));
            // Unmatched codes return null rather than throwing. createItemByRange hands that null
            // straight back, so code that uses the result must check for null before dereferencing
            // it.
            default: return null;
        }
    }

    // Offsets from the base id are split into blocks of 500, each served by its own method.
    public static CachedDrawable createItemByRange(int resId) {
        // Subtracting the base turns resId into the offset that the block methods switch on; resId
        // 2130774471 gives 2502. Java int subtraction wraps silently instead of throwing. For
        // resId = Integer.MIN_VALUE, the offset wraps to 16711679, whose quotient 33423 reaches
        // the default and returns null.
        int offset = resId - 2130771969;
        // Java integer division truncates toward zero. Offsets 0 to 499 and also -499 to -1 give
        // quotient 0, and 2500 to 2999 give 5. Offsets of 3000 or more give 6 or higher, and -500
        // or less give a negative quotient; both of those groups reach the default.
        switch (offset / 500) {
            // Block 0 passes the full offset, which here can be anything from -499 to 499 because
            // of truncating division.
            case 0: return createMenuItem(offset);
            // The block methods receive the unshifted offset, not a position within their block,
            // so createItem2 is called with values from 500 to 999.
            case 1: return createItem2(offset);
            // createItem3 is called with offsets from 1000 to 1499.
            case 2: return createItem3(offset);
            // createItem4 is called with offsets from 1500 to 1999.
            case 3: return createItem4(offset);
            // createItem5 is called with offsets from 2000 to 2499. For example, resId 2130774468
            // gives offset 2499, quotient 4, and ends up here rather than in createItem.
            case 4: return createItem5(offset);
            // createItem is called with offsets from 2500 to 2999. An offset of 2930 returns a new
            // Item2930 with a string id, while 2950 returns null from createItem's default.
            case 5: return createItem(offset);
            // Quotients outside 0 to 5 return null without calling any block method. These come
            // from offsets of 3000 or more, or of -500 or less.
            default: return null;
        }
    }
}
