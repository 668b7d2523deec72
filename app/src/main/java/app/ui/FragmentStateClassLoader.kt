package app.ui

/**
 * The class loader that saved fragment states are read with: the activity's own.
 */
class FragmentStateClassLoader(parent: ClassLoader) : ClassLoader(parent)
