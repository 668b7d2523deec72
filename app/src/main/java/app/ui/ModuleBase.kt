package app.ui

/**
 * A module that a component host offers, with its input and output types.
 */
interface ModuleBase<I, O>
