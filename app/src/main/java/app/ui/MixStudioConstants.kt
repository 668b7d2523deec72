/*
 * Provides one lazily built, module-internal array that mixes strings, longs, ints and doubles in
 * a fixed order, so a reader must pick an entry by its index and cast it to the type stored there.
 */
package app.ui

object MixStudioConstants {
    /**
     * Built on first read under lazy's default synchronized mode; every later read gets the same
     * array, and because arrays stay writable, an element replaced by one caller is seen by all
     * others.
     */
    internal val constants by lazy {
        // Positions are the only key, so inserting or removing an entry shifts every later index.
        arrayOf(
            "bb9367, -9cb7",
            "381ccb1c_-18_-12_-972_-b_-e_d_-7b_-6b_8e",
            "e:f102de89_-c_-e_-d19_-153_-373_-ac_-4a",
            "b:8a840eb9_-dd_-2_-1_-47_-c9_-087c2419_-853dba",
            19400248L,
            53635138L,
            "aa",
            "tostring",
            829652,
            "ap",
            -3.987055,
            "9d,",
            "gifbv",
            "46",
            "ec",
            "03:5d",
            7282454,
            -6.7302132,
            -1.0935518,
            5.90113,
            "ca",
            "53.",
            "-0c",
            "971292",
            5.837638,
            "8:a",
            "afaca_-12_-b_660ae208_-f0_-f1",
            "ol c",
            "5a b",
            "b113da6_c_-740abb10_3b_-947a_-1.29326",
            66231208L,
            92237776L,
            "66",
            -3.919339,
            "29:c",
            "494d",
            9.638913,
            -9.472681,
            "c47_-10_-a_-3_-119f_-f9_-45_a_8ae17",
            "a6 ,,_,www",
            "2748a",
            "9.7",
            "6890d466_-dc_-53_-7b1_-d_1f_-e0_-18f",
            ".385c",
            -0.24178636,
            556093,
            "ae334c56_5_-3_-0_-a_-f1_-1ffe4d08",
            9.208355,
            -1.0578639,
            "88:2a",
            3048053,
            16438607,
            "aa5d74c8_-5_-d_-16c3_-5c46_-320c9",
            "c08_-38ac1_-2f78",
            "32:e67a572_9_1ff8_11.99",
            -10.463646,
            7397444,
            "859d,4_-0_-1a_-51",
            "-d2d_-a829f_-403_-66_-42",
            "-4ca117_2.83",
            81840474L,
            "362c_79_f_-22_11",
            -2.5258243,
            49.38
        )
    }
}
