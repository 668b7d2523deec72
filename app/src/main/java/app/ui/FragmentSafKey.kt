package app.ui

import androidx.fragment.app.Fragment

/** The key a fragment page is known by: its tag, or its class name when it has none. */
val Fragment.safKey: String
    get() = tag ?: javaClass.name
