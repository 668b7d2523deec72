package app.ui

/**
 * The manager of a page's clear-screen mode.
 */
interface ClearScreenHost
